/*
 * Item click handler for the position picker that returns the chosen row to the caller. The
 * adapter item must be a map holding "position" and "positioncon". Both values are copied into the
 * result intent with RESULT_OK before the screen finishes.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class JobPositionItemClickListener implements AdapterView.OnItemClickListener {
	
	final JobPostionUi ui;
	
	JobPositionItemClickListener(final JobPostionUi ui) {
		this.ui=ui;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		@SuppressWarnings("unchecked")
		Map<String, String> map = (Map<String, String>) adapterView.getAdapter()
				.getItem(position);
		Intent intent = new Intent();

		// A missing key gives null, and that null is passed on as the extra.
		String position1 = map.get("position");
		String positioncon = map.get("positioncon");

		intent.putExtra("position", position1);
		intent.putExtra("positioncon", positioncon);
		ui.setResult(Activity.RESULT_OK, intent);

		ui.finish();
	}
}
