/*
 * Returns the chosen list row to the caller: after hiding the keyboard it reads the row's map from
 * the list adapter, puts its renci text under renciShow and the row position as decimal text under
 * renci, sets RESULT_OK and finishes.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Map;

class CouponRenCiItemClickListener implements OnItemClickListener{
	final CouponRenCiUi ui;
	
	CouponRenCiItemClickListener(CouponRenCiUi ui){
		this.ui=ui;
	}	
	
	@Override
	public void onItemClick(AdapterView<?> av, View v, int position,
			long rowId) {

		InputMethodManager inputManager = (InputMethodManager) this.ui
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputManager.isActive() && this.ui.getCurrentFocus() != null)
			inputManager.hideSoftInputFromWindow(this.ui.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		// The cast relies on the adapter's items being string maps.
		@SuppressWarnings("unchecked")
		Map<String, String> itemMap = (Map<String, String>) av.getAdapter()
				.getItem(position);
		String renci = itemMap.get("renci");

		Intent resultIntent = new Intent();
		resultIntent.putExtra("renciShow", renci);
		// The row position is returned, not the row's value, so the third row returns "2" whatever
		// its label says.
		resultIntent.putExtra("renci", Integer.toString(position));
		this.ui.setResult(Activity.RESULT_OK, resultIntent);
		this.ui.finish();

	}

}
