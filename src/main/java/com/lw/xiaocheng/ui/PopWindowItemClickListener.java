/*
 * Item click handler that returns the chosen module to the caller and finishes the pop window.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class PopWindowItemClickListener implements OnItemClickListener{
	final PopWindowActivity activity;
	PopWindowItemClickListener(PopWindowActivity activity){this.activity=activity;}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The name comes from `MODULE_NAMES` at the clicked position, the same array the grid cell
		// displays, so the returned name matches what was tapped.
		intent.putExtra("module_type", AppConstants.MODULE_NAMES[position]);
		// The grid position doubles as the module id, e.g. the third cell returns 2.
		intent.putExtra("module_type_id", position);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
	}
}
