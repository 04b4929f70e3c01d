/*
 * Lists the rental property types from a string array resource and lets the user pick one. Each
 * entry becomes a one-key map bound to a row view through a SimpleAdapter, and clicks go to
 * RentTypeItemClickListener.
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

public class RentTypeListUi extends BaseUiAuth {
	
	private ImageView backButton;
	private TextView titleText;
	private ListView typeListView;
	private String[] typeNames;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.renttypelist);
		
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new RentTypeBackClickListener(this));
		
		typeListView = (ListView) findViewById(R.id.rentTypeList);
		
		// The "rtname" key links each data map to the row's text view; RentUi reads its type from
		// an extra of the same name.
		String[] from = {"rtname"};
		int[] to = {R.id.txt_rtname};
		// One row per array entry in resource order; an empty array gives an empty list.
		typeNames = app.getResources().getStringArray(R.array.renttype_list);
		List data = new ArrayList();
		int len = typeNames.length;
		for (int i=0;i<len;i++) {
			Map item = new HashMap();
			item.put(from[0], typeNames[i]);
			data.add(item);
		}
		SimpleAdapter adapter = new SimpleAdapter(this,data,R.layout.renttypeinfo,from,to);
		typeListView.setAdapter(adapter);
		typeListView.setOnItemClickListener(new RentTypeItemClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// The title is set in onStart, so it is set again whenever the screen comes back to the
		// front.
		titleText = (TextView) findViewById(R.id.txt_top2_title);
		titleText.setText("选择出租房产类型");
	}
}
