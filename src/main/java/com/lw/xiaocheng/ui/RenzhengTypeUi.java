/*
 * Shows a selectable list of certification types. onCreate pairs each entry of one string-array
 * resource with the entry at the same index of a second array and feeds the pairs to a
 * SimpleAdapter. Row clicks go to MerchantTypeItemClickListener, and onStart sets the top title.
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

/**
 * 认证类型选择页面
 *
 */
public class RenzhengTypeUi extends BaseUiAuth {
	/**模块标题*/
	private TextView titleView;
	
	/**返回按钮*/
	private ImageView backButton;
	
	/**认证类型名称*/
	String[] typeNames;
	
	/**选择列表*/
	private ListView typeList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.renzhengtype);

		// 返回按钮
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new RenzhengTypeBackClickListener(this));

		// 类别列表
		typeList = (ListView) findViewById(R.id.lv_renzhengTypeList);
		//setting key of map
		String[] from = {"name", "dec"};
		//setting id of resource
		int[] to = { R.id.txt_name , R.id.txt_des };
		//get type names and descriptions
		typeNames = app.getResources().getStringArray(R.array.renzhengtype_list); 
		// Descriptions are looked up by the positions of the names array, so this array needs at
		// least as many entries as typeNames, or the loop throws ArrayIndexOutOfBoundsException.
		String[] typeDecs = app.getResources().getStringArray(R.array.renzhengtypedec_list);
		List<Map<String, Object>> data = new ArrayList<Map<String,Object>>();
		//setting map data
		int size = typeNames.length;
		for(int i=0; i<size; i++){
			Map<String,Object> map = new HashMap<String,Object>();
			map.put(from[0], typeNames[i]);
			map.put(from[1], typeDecs[i]);
			data.add(map);
		}
		
		// The adapter matches from and to by position: each row puts the "name" value into
		// txt_name and the "dec" value into txt_des.
		SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.renzhengtypeitem, from, to);
		typeList.setAdapter(adapter);
		typeList.setOnItemClickListener(new MerchantTypeItemClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onStart(){
		super.onStart();
		// The title is set here rather than in onCreate, so it is applied again each time the page
		// becomes visible.
		titleView = (TextView) findViewById(R.id.txt_top2_title);
		titleView.setText("请选择");	
	}
}
