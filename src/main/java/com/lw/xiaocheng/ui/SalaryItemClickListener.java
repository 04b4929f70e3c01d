/*
 * Returns the tapped salary row to the screen that opened the salary list: its sal and salcon
 * values go back as RESULT_OK extras, and the list screen finishes.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Map;

class SalaryItemClickListener implements OnItemClickListener {
final SalaryListUi owner;

	 SalaryItemClickListener(SalaryListUi context){
		 owner=context;
	 }
	@Override
	public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long id) {
		// The adapter's items must be maps holding String values under sal and salcon, or these
		// casts fail.
		Map<String, Object> item = (Map<String, Object>) adapterView.getAdapter().getItem(position);
		Intent data = new Intent();
		String sal = (String) item.get("sal");
		String salcon = (String) item.get("salcon");
		data.putExtra("sal", sal);
		data.putExtra("salcon", salcon);
		owner.setResult(Activity.RESULT_OK, data);
		owner.finish();
	}

}
