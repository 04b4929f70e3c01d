/*
 * Lists salary options from the jobsal_list array for the user to choose from. Each row maps the
 * same string to both "sal" and "salcon", so both text views in a row show one value. Row clicks
 * go to SalaryItemClickListener.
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
 * 选择期望待遇页面
 *
 */
public class SalaryListUi extends BaseUiAuth {
	/**模块标题*/
	private TextView titleView;
	
	/**返回按钮*/
	private ImageView backButton;
	
	/**期望待遇列表*/
	private ListView salaryList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.salarylist);

		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new SalaryBackListener(this));

		// 待遇列表
		salaryList = (ListView) findViewById(R.id.slist);
		String[] from = {"sal","salcon"};
		int[] to = { R.id.txt_sal , R.id.txt_salcon };
		
		String[] salarys = app.getResources().getStringArray(R.array.jobsal_list);
		List<Map<String, Object>> data = new ArrayList<Map<String,Object>>();
		//setting map data
		for(String salary : salarys){
			Map<String,Object> map = new HashMap<String,Object>();
			map.put(from[0], salary);
			// Both keys hold the same string, so a row's caption and value are always identical.
			map.put(from[1], salary);
			data.add(map);
		}
		
		// The array is the same one ResumeListUi appends to its second filter, so the choices here
		// match that filter's options.
		SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.salaryitem, from, to);
		salaryList.setAdapter(adapter);
		salaryList.setOnItemClickListener(new SalaryItemClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onStart(){
		super.onStart();
		currentCustomer.getNick().length();
		
		// Set in onStart, so the title is applied again each time the page becomes visible.
		titleView = (TextView) findViewById(R.id.txt_top2_title);
		titleView.setText("选择期望待遇");
	}
}
