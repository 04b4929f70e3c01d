/*
 * Shows a one-column list of property type names read from the renttype_list string array, with a
 * back button and a fixed title. Each name becomes one map under the key "rtname", which
 * SimpleAdapter binds to txt_rtname in each sellhousetypeitem row. The row click listener, given
 * this activity, handles the choice.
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

public class SellhouseTypeListUi extends BaseUiAuth {
	
	private TextView titleView;
	private ImageView backButton;
	private ListView typeListView;
	private String[] typeNames;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.renttypelist);
		backButton = (ImageView)findViewById(R.id.img_top_back);    
		backButton.setOnClickListener(new SellhouseTypeBackClickListener(this));
        typeListView = (ListView) findViewById(R.id.rentTypeList);
        
        // from and to line up by index: the value under "rtname" goes into the view txt_rtname.
        String[] from = new String[]{"rtname"};
        
        int[] to = new int[]{R.id.txt_rtname};
	    //从资源文件获取出租信息分类名字
	    typeNames = app.getResources().getStringArray(R.array.renttype_list);
	  //准备列表选项数据
	    List data = new ArrayList();
	    // One map per name, in the array's order, so list positions match array indexes.
	    int size = typeNames.length;
		for (int i = 0; i < size; i++) {
			Map item1 = new HashMap();
			item1.put(from[0], typeNames[i]);
			data.add(item1);
		}
				  
		SimpleAdapter dataAdapter = new SimpleAdapter(this, data, R.layout.sellhousetypeitem, from, to); 
		
		typeListView.setAdapter(dataAdapter);
		typeListView.setOnItemClickListener(new SellhouseTypeItemClickListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating a menu, so no items are added.
		return true;
	}
	@Override
    public void onStart() {
        super.onStart();
        titleView = (TextView)findViewById(R.id.txt_top2_title);
        titleView.setText("选择出售房产类型");
    }
    
   
	
}
