/*
 * Lists education-level strings from the eduhistory_list array, showing each string in both text
 * views of a row, and passes row taps to EduhistoryListItemClick built with this activity.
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

public class EduhistoryListUi extends BaseUiAuth{
    private TextView titleText;
    private ListView eduhistoryListView;
    private ImageView backImage;
	@Override
	public void onCreate(Bundle savedInstanceState){
		  super.onCreate(savedInstanceState);
	      setContentView(R.layout.eduhistorylist);
	      backImage=(ImageView)findViewById(R.id.img_top_back);
	      backImage.setOnClickListener(new EduhistoryListBackClick(this));
	      eduhistoryListView=(ListView)findViewById(R.id.eduhistorylist);
	      
	      // Keys and view ids pair up by position: eduhistoryshow goes to txt_eduhistoryshow and
	      // eduhistory goes to txt_eduhistory.
	      String[] from = {"eduhistoryshow","eduhistory"};
	      int[] to = {R.id.txt_eduhistoryshow,R.id.txt_eduhistory};
		  List<Map<String,String>> list=new ArrayList<Map<String,String>>();
	      String[] hangyeArray=app.getResources().getStringArray(R.array.eduhistory_list);
	      // Each row gets a fresh map, so the row list is in the same order as the resource array.
	      for(String hname: hangyeArray){
	    	  Map<String,String> item=new HashMap<String,String>();
	    	  item.put(from[0], hname);
	    	  item.put(from[1], hname);
	    	  list.add(item);
	      }
		  SimpleAdapter adapter= new SimpleAdapter(this, list,R.layout.eduhistorylistitem,from,to);
		  eduhistoryListView.setAdapter(adapter);
		  eduhistoryListView.setOnItemClickListener(new EduhistoryListItemClick(this));
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	
	@Override
	  public void onStart(){
		  super.onStart();
		  // The title is set in onStart, so it is reapplied each time the activity becomes
		  // visible.
		  titleText=(TextView)findViewById(R.id.txt_top2_title);
	      titleText.setText("选择学历");
	      	  
	}
}
