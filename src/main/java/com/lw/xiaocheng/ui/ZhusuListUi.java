/*
 * Picker screen that lists four meal-and-lodging options in a ListView. Each option is a one-key
 * map shown through a SimpleAdapter, and taps go to ZhusuListItemClickListener. The title is set
 * in onStart, so it is set again each time the screen becomes visible.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhusuListUi extends BaseUiAuth {
	private TextView titleText;
	private ImageView backButton;
	private ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhusulist);
		this.backButton = (ImageView) this.findViewById(R.id.img_top_back);
		this.backButton.setOnClickListener(new ZhusuListBackListener(this));

		this.listView = (ListView) findViewById(R.id.zhusuList);
		// SimpleAdapter copies the value under each key in from into the view at the same index in
		// to, so the name key fills txt_name.
		String[] from = { "name" };
		int[] to = { R.id.txt_name };
		List data = new ArrayList();
		Map map = new HashMap();
		map.put(from[0], "不包");
		data.add(map);
		map = new HashMap();
		map.put(from[0], "包吃");
		data.add(map);
		map = new HashMap();
		map.put(from[0], "包住");
		data.add(map);
		map = new HashMap();
		map.put(from[0], "包吃住");
		data.add(map);
		// Rows appear in the order they were added: 不包, 包吃, 包住, 包吃住.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, data, R.layout.zhusuitem, from, to);
		listView.setAdapter(simpleAdapter);

		listView.setOnItemClickListener(new ZhusuListItemClickListener(this));	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Nothing is added to the menu, so returning true shows no items.
		return true;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if (this.currentCustomer.getNick().length()>0){
			
		}
		// The title view is looked up here, after onCreate has set the layout.
		this.titleText = (TextView) this.findViewById(R.id.txt_top2_title);
		this.titleText.setText("请选择是否包吃住");
	}
}
