/*
 * Lists selectable birth years in a list whose rows are built in memory. Taps go to a separate
 * item listener given this screen.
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class BirthListUi extends BaseUiAuth {

	private TextView titleText;
	private ImageView backButton;
	private ListView birthListView;
	
	private void initViews() {
		
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new BirthListClickListener(this));
		
		birthListView = (ListView) findViewById(R.id.birthlist);
		
		String[] from = { "birthshow", "birth" };

		int[] to = { R.id.txt_birthshow, R.id.txt_birth };
		List<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		ArrayList<String> years = new ArrayList<String>();
		// Rows run from sixty years before the current year through nineteen years before it,
		// because start plus 0 to 41 gives 42 years.
		int start = thisYear - 60;
		for(int i = 0; i < 42; i++) {
			years.add(Integer.toString(start+i));
		}
		for (String eachYear : years) {
			HashMap<String, String> item = new HashMap<String, String>();
			item.put(from[0], eachYear);
			// Both keys hold the same year, so the two text views of a row show the same string.
			item.put(from[1], eachYear);
			data.add(item);
		}
		SimpleAdapter sa = new SimpleAdapter(this, data, R.layout.birthlistitem, from, to);
		birthListView.setAdapter(sa);
		birthListView.setOnItemClickListener(new BirthItemClickListener(this));
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.birthlist);
		
		this.initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The title is set here rather than in initViews, so it is written again on every start.
		titleText = (TextView) findViewById(R.id.txt_top2_title);
		titleText.setText("选择出生时间");
	}

}
