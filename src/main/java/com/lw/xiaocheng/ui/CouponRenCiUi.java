/*
 * Offers the per-person claim-limit choices when a coupon is published. onCreate turns the
 * renci_list string array into one row map per item, binds the rows to couponrenciitem through a
 * SimpleAdapter, and leaves the choice to CouponRenCiItemClickListener. The title is set in
 * onStart.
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

/**
 * 发布优惠券时选择限领一次/每天限领一次的类
 */
public class CouponRenCiUi extends BaseUiAuth{
	
    private ListView renciListView;//显示列表的组件renciListView定义
    
    String[] renciItems;//显示限领一次/每天限领一次的项目数组定义
    
    private TextView titleText;//标题定义
    
    private  Button backButton;//返回按钮定义

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置画面打开用的xml文件
        setContentView(R.layout.couponrenci);
        //取得画面上的返回按钮，并为其注册监听器
        backButton = (Button) findViewById(R.id.btn_top2_back);
        backButton.setOnClickListener(new CouponRenCiBackListener(this));
		renciListView = (ListView) findViewById(R.id.rencilist);//取得画面上的列表

		// keys and ids pair by position: the value under "renci" is shown in txt_renci.
		String[] keys = new String[] {"renci"};//键定义
		int[] ids = new int[] {R.id.txt_renci};//键对应的组件id
		List list=new ArrayList();//列表设置	
	
		//取得限领一次/每天限领一次的列表项目，并通过键值对的方式设置到Map里，再把Map添加到列表项
		renciItems = app.getResources().getStringArray(R.array.renci_list);
		for (String i : renciItems) {
			Map map = new HashMap();			
			map.put(keys[0], i);
			list.add(map);
		}
		//使用SimpleAdapter把列表项和Map中的组件id绑定
		SimpleAdapter listAdapter = new SimpleAdapter(this, list, R.layout.couponrenciitem, keys, ids);
		renciListView.setAdapter(listAdapter);
		//选择人次限制对应的列表项所定义的事件监听
		renciListView.setOnItemClickListener(new CouponRenCiItemClickListener(this));		
	}
		
	 

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

    //在此画面启动时设置标题栏
	@Override
	public void onStart(){
		super.onStart();//调用父类onStart
		titleText = (TextView) findViewById(R.id.txt_top2_title);
		titleText.setText("人次限制");//设置标题为“人次限制”
	}
}
