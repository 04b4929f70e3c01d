/*
 * Returns the typed daily count to the calling screen: non-empty text goes into a result Intent
 * under dailyNum with RESULT_OK and the screen finishes, while empty text only shows a toast.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class CouponDailyNumConfirmListener implements OnClickListener{

	final CouponDailyNumUi ui;
	
	CouponDailyNumConfirmListener(CouponDailyNumUi ui){
		this.ui=ui;
	}	
	
	@Override
	public void onClick(View v) {
		String dailyNum = this.ui.dailyNumEdit.getText().toString();

		if (dailyNum.length() > 0) {

			InputMethodManager inputManager = (InputMethodManager) this.ui
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the soft keyboard first, only when input is active and a view has focus,
			// because that view supplies the window token.
			if (inputManager.isActive() && this.ui.getCurrentFocus() != null)
				inputManager.hideSoftInputFromWindow(this.ui.getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			Intent resultIntent = new Intent();
			resultIntent.putExtra("dailyNum", dailyNum);

			this.ui.setResult(Activity.RESULT_OK, resultIntent);
			this.ui.finish();

		} else {
			this.ui.showToast("请填写日领取人数");
		}

	}

}
