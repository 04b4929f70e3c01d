/*
 * Lists business model types as name and description pairs, built by index from two string-array
 * resources into a ListView. Item clicks go to BusinessModelItemListener and the back button to
 * BusinessModelBackListener. onStart sets the header title on each start.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessModelTypeUi extends BaseUiAuth{

	/**
	 * Stays null until onCreate loads the names array.
	 */
	private String[] typeNames= null;
	private Button backButton;
	private ListView typeList;
	private TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.businessmodeltype);
		
		backButton = (Button) findViewById(R.id.btn_top2_back);
		backButton.setOnClickListener(new BusinessModelBackListener(this));
		
		
		typeList = (ListView) findViewById(R.id.typeList);
		String[] from = { "name", "des"};
		int[] to = { R.id.txt_name, R.id.txt_des}; 
		typeNames=app.getResources().getStringArray(R.array.businessmodeltype_list);
		String[] typeDes=app.getResources().getStringArray(R.array.businessmodeltypedec_list);
		List<Map<String, String>> items=new ArrayList<Map<String, String>>();
		// Pairs names and descriptions by position, so the description array needs at least as
		// many entries as the name array or this throws ArrayIndexOutOfBoundsException.
		for(int i=0,len=typeNames.length;i<len;i++){
			Map<String, String> item=new HashMap<String, String>();
			item.put(from[0], typeNames[i]);
			item.put(from[1], typeDes[i]);
			items.add(item);
		}
		SimpleAdapter smmAdapter = new SimpleAdapter(this, items, R.layout.businessmodeltypeitem, from, to);
		typeList.setAdapter(smmAdapter);
		typeList.setOnItemClickListener(new BusinessModelItemListener(this));
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onStart() {	
		super.onStart();
		titleView = (TextView) findViewById(R.id.txt_top2_title);
		titleView.setText("选择活动方式");
	}
}
