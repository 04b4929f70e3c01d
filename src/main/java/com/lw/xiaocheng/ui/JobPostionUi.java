/*
 * Lists the job types from the jobtname_list resource, in array order, with each row showing the
 * type in both of its text fields. Row clicks go to JobPositionItemClickListener and the back
 * button to JobPositionClickListener.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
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
 * 选择职位类型页面
 */
public class JobPostionUi extends BaseUiAuth {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jobposition);

		ImageView backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new JobPositionClickListener(this));

		ListView positionList = (ListView) findViewById(R.id.plist);
		String[] from = {"position", "positioncon"};
		int[] to = {R.id.txt_position, R.id.txt_positioncon};
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		for (String position : app.getResources().getStringArray(R.array.jobtname_list)) {
			Map<String, Object> map = new HashMap<String, Object>();
			// Both columns get the same text, so whichever key a caller reads back, it gets the
			// same job type name.
			map.put(from[0], position);
			map.put(from[1], position);
			data.add(map);
		}
		positionList.setAdapter(new SimpleAdapter(this, data, R.layout.jobpositionitem, from, to));
		positionList.setOnItemClickListener(new JobPositionItemClickListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		TextView titleView = (TextView) findViewById(R.id.txt_top2_title);
		titleView.setText("选择职位类型");
	}
}
