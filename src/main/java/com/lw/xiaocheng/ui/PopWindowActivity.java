/*
 * Pop-up grid of app modules. initViews turns the parallel MODULE_NAMES and MODULE_ICONS arrays
 * into one img/name map per module, then attaches the grid adapter and its item-click listener.
 * Taps on the container and on the background view each have their own listener.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopWindowActivity extends BaseUiAuth {

	private GridView moduleGrid;
	private LinearLayout containerLayout;
	private TextView backgroundView;

	private PopWindowGridAdapter moduleAdapter = null;
	List moduleItems = new ArrayList();

	private void initViews() {
		containerLayout = (LinearLayout) findViewById(R.id.ll_pop_container);
		containerLayout.setOnClickListener(new PopWindowCloseListener(this));
		backgroundView = (TextView) findViewById(R.id.tv_background);
		backgroundView.setOnClickListener(new PopWindowCancelListener(this));
		moduleGrid = (GridView) findViewById(R.id.gv_module_container);
		// The loop runs over MODULE_NAMES, so MODULE_ICONS needs at least as many entries; item i
		// pairs the i-th icon with the i-th name.
		for (int i = 0; i < AppConstants.MODULE_NAMES.length; i++) {
			Map map = new HashMap();
			map.put("img", AppConstants.MODULE_ICONS[i]);
			map.put("name", AppConstants.MODULE_NAMES[i]);
			moduleItems.add(map);
		}
		// moduleItems is fully filled before the adapter is created and attached.
		moduleAdapter = new PopWindowGridAdapter(this, this);
		moduleGrid.setAdapter(moduleAdapter);
		moduleGrid.setOnItemClickListener(new PopWindowItemClickListener(this));
	}

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		// A touch outside the activity window's bounds finishes the activity.
		setFinishOnTouchOutside(true);
		setContentView(R.layout.module_container_pop);
		initViews();
	}

}
