/*
 * Shows house-type options for the property category passed in the rtname extra. One of four
 * string arrays is chosen by exact name match, and row taps go to HtypeListItemClick.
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

public class HtypeListUi extends BaseUiAuth{
    private TextView titleText;
    private ImageView backImage;
    private ListView htypeListView;
    String[] typeNames;
	@Override
	public void onCreate(Bundle savedInstanceState){
		  super.onCreate(savedInstanceState);
	      setContentView(R.layout.htypelist);
	      backImage=(ImageView)findViewById(R.id.img_top_back);
	      backImage.setOnClickListener(new HtypeListBackClick(this));
	      Bundle bindle=this.getIntent().getExtras();
	      // The rtname extra selects which house-type array is listed.
	      String rtName=bindle.getString("rtname");
	      htypeListView=(ListView)findViewById(R.id.htypelist);
	      
	      // A single key is bound to a single text view per row.
	      String[] from = {"htype"};
	      int[] to = {R.id.txt_htype};
		  List<Map<String,String>> list=new ArrayList<Map<String,String>>();
		  // Matching uses equals on the exact strings. The four checks are independent ifs, each
		  // selecting one of the htype1 to htype4 arrays.
		  if(rtName.equals("住房")){
		  	typeNames=app.getResources().getStringArray(R.array.htype1_list);
	      }
		  if(rtName.equals("商铺")){
		  	typeNames=app.getResources().getStringArray(R.array.htype2_list);
	      }
		  if(rtName.equals("写字楼")){
		  	typeNames=app.getResources().getStringArray(R.array.htype3_list);
	      }
		  if(rtName.equals("厂房仓库")){
		  	typeNames=app.getResources().getStringArray(R.array.htype4_list);
	      }
		  // One map per type name, in the order of the chosen array.
		  for(String tname: typeNames){
	    	  Map<String,String> item=new HashMap<String,String>();
	    	  item.put(from[0], tname);
	    	  list.add(item);
	      }
		  SimpleAdapter adapter= new SimpleAdapter(this, list,R.layout.htypeitem,from,to);
		  htypeListView.setAdapter(adapter);
		  htypeListView.setOnItemClickListener(new HtypeListItemClick(this));
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	
	@Override
	  public void onStart(){
		  super.onStart();
		  currentCustomer.getNick().length();
		  // The title is set in onStart, after the layout was bound in onCreate.
		  titleText=(TextView)findViewById(R.id.txt_top2_title);
	      titleText.setText("请选择户型");
	      	  
	}

}
