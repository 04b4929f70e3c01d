/*
 * Shows a two-row choice between "男" and "女" with a back button and a fixed title. Each row's map
 * stores the same text under "sexshow" and "sex", which SimpleAdapter binds to txt_sexshow and
 * txt_sex in sexlistitem. SexListItemClickListener, given this activity, handles a tap.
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

public class SexListUi extends BaseUiAuth {
	
	private TextView titleView;
	private ImageView backButton;
	private ListView sexListView;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sexlist);
		backButton = (ImageView)findViewById(R.id.img_top_back);    
		backButton.setOnClickListener(new SexListCancelListener(this));
        sexListView = (ListView) findViewById(R.id.sexlist);
        
        String[] sexList = new String[]{"男","女"};
        
        // from and to line up by index: "sexshow" fills txt_sexshow and "sex" fills txt_sex.
        String[] from = new String[]{"sexshow","sex"};
        
        int[] to = new int[]{R.id.txt_sexshow,R.id.txt_sex};
	   
	  //准备列表选项数据
	    List data = new ArrayList();
	    int size = sexList.length;
		for (int i = 0; i < size; i++) {
			Map item1 = new HashMap();
			// Both keys hold the same value, so row 0 is {sexshow: "男", sex: "男"} and its two text
			// views match.
			item1.put(from[0], sexList[i]);
			item1.put(from[1], sexList[i]);
			data.add(item1);
		}
				  
		SimpleAdapter dataAdapter = new SimpleAdapter(this, data, R.layout.sexlistitem, from, to); 
		
		sexListView.setAdapter(dataAdapter);
		sexListView.setOnItemClickListener(new SexListItemClickListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	@Override
    public void onStart() {
        super.onStart();
        titleView = (TextView)findViewById(R.id.txt_top2_title);
        titleView.setText("选择性别");
    }
    
   
	
}
