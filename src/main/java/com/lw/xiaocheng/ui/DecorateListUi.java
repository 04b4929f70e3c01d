/*
 * Lists the decoration-level strings from the decorate_list array, writing each string under both
 * adapter keys so both text views in a row show it, and hands row taps to DecorateListItemClick.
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

public class DecorateListUi extends BaseUiAuth{
    private TextView titleText;
    private ImageView backImage;
    private ListView decorateListView;
	@Override
	public void onCreate(Bundle savedInstanceState){
		  super.onCreate(savedInstanceState);
	      setContentView(R.layout.decoratelist);
	      backImage=(ImageView)findViewById(R.id.img_top_back);
	      backImage.setOnClickListener(new DecorateListBackClick(this));
	      decorateListView=(ListView)findViewById(R.id.decoratelist);	      
	      // SimpleAdapter pairs keys and view ids by position, so decorateShow fills
	      // txt_decorateShow and decorate fills txt_decorate.
	      String[] from = {"decorateShow","decorate"};
	      int[] to = {R.id.txt_decorateShow,R.id.txt_decorate};
		  List<Map<String,String>> list=new ArrayList<Map<String,String>>();
	      // The array order is kept, so row positions match the resource order.
	      String[] hangyeArray=app.getResources().getStringArray(R.array.decorate_list);
	      for(String hname: hangyeArray){
	    	  Map<String,String> item=new HashMap<String,String>();
	    	  item.put(from[0], hname);
	    	  item.put(from[1], hname);
	    	  list.add(item);
	      }
		  SimpleAdapter adapter= new SimpleAdapter(this, list,R.layout.decorateitem,from,to);
		  // The adapter and tap listener are set once in onCreate and stay for the life of the
		  // activity.
		  decorateListView.setAdapter(adapter);
		  decorateListView.setOnItemClickListener(new DecorateListItemClick(this));
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	
	@Override
	  public void onStart(){
		  super.onStart();
		  currentCustomer.getNick().length();
		  // The title is set on every onStart, which runs after onCreate has bound the layout.
		  titleText=(TextView)findViewById(R.id.txt_top2_title);
	      titleText.setText("请选择装修程度");
	}

}
