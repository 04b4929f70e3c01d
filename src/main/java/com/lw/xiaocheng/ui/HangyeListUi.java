/*
 * Shows the trade list, pairing each name from hangye_list with the description at the same index
 * in hangyedec_list, and passes row taps to HangyeListItemClick.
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

public class HangyeListUi extends BaseUiAuth{
    private TextView titleText;
    private Button backButton;
    private ListView hangyeListView;
    private String[] hangyeNames;
	@Override
	public void onCreate(Bundle savedInstanceState){
		  super.onCreate(savedInstanceState);
	      setContentView(R.layout.hangyelist);
	      backButton=(Button)findViewById(R.id.btn_top2_back);
	      backButton.setOnClickListener(new HangyeListBackClick(this));
	      hangyeListView=(ListView)findViewById(R.id.hangyeTypeList);
	      
	      String[] from = {"hangyeShow","hangye"};
	      int[] to = {R.id.txt_name,R.id.txt_des};
	      // The names are kept in a field, unlike the descriptions, which are local to onCreate.
	      hangyeNames=app.getResources().getStringArray(R.array.hangye_list);
	      String[] hdecArray=app.getResources().getStringArray(R.array.hangyedec_list);
		  List<Map<String,String>> list=new ArrayList<Map<String,String>>();
		  // The index drives both arrays, so hangyedec_list must have at least as many entries as
		  // hangye_list; a shorter one throws ArrayIndexOutOfBoundsException.
		  for(int idx=0;idx<hangyeNames.length;idx++){
					  String hname=hangyeNames[idx];
					  String hdesc=hdecArray[idx];
			          Map<String,String> item=new HashMap<String,String>();
					  item.put(from[0], hname);
					  item.put(from[1], hdesc);
					  list.add(item);
		  }
		  // hangyeShow fills txt_name and hangye fills txt_des, pairing keys and view ids by
		  // position.
		  SimpleAdapter adapter= new SimpleAdapter(this, list,R.layout.hangyetypeitem,from,to );
		  hangyeListView.setAdapter(adapter);
		  hangyeListView.setOnItemClickListener(new HangyeListItemClick(this));
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	
	@Override
	  public void onStart(){
		  super.onStart();
		  // The title is set in onStart, so it is reapplied each time the screen becomes visible.
		  titleText=(TextView)findViewById(R.id.txt_top2_title);
	      titleText.setText("选择行业");
	}

}
