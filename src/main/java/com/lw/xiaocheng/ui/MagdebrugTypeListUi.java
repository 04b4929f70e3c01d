/*
 * Lists the rental property types read from the renttype_list string array. Each name becomes a
 * one-entry map under key "rtname", and a SimpleAdapter binds it to the txt_rtname view of each
 * row. A click listener handles the choice of a row.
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

public class MagdebrugTypeListUi extends BaseUiAuth
{
	
	private TextView titleView;
	
	private ImageView backView;
	
	
	private ListView typeListView;
	
	private String[] typeNames;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState); 
		
		setContentView(R.layout.magtypelist);
		
		backView = (ImageView) findViewById(R.id.img_top_back);
        backView.setOnClickListener(new MagdebrugTypeListFinishClickListener(this));
        
        typeListView = (ListView) findViewById(R.id.magtypelist);
        
        String[] from = { "rtname" };

		int[] to = { R.id.txt_rtname };
		
		// The names are read from the application's resources, not from this activity's.
		typeNames = app.getResources().getStringArray(R.array.renttype_list);
		
		List list = new ArrayList();
		
		int sum = typeNames.length;

		// One map is built per name, in array order, so row position i shows typeNames[i].
		for (int i = 0; i < sum; i++)
		{

			Map map = new HashMap();
			
			map.put(from[0], typeNames[i]);

			list.add(map);

		}
		
		SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.magtypeitem, from, to);
		
		typeListView.setAdapter(adapter);
		
		typeListView.setOnItemClickListener(new MagdebrugTypeListItemClickListener(this));
	}

	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{

		return true;
	}
	
	@Override
	public void onStart()
	{
		super.onStart();

		titleView = (TextView) findViewById(R.id.txt_top2_title);
		// The title is written again on every start.
		titleView.setText("选择求租房产类型");
	}
	
	
}
