/*
 * Returns the typed amount to the calling screen: non-empty text goes into a result Intent under
 * money with RESULT_OK and the screen finishes, while empty text only shows a toast.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class CouponMoneyConfirmListener implements OnClickListener{
	final CouponMoneyUi ui;
	
	CouponMoneyConfirmListener(CouponMoneyUi ui){
		this.ui=ui;
	}	
	
	@Override
	public void onClick(View v) {
		String money = this.ui.moneyEdit.getText().toString();

		if (money.length() > 0) {

			InputMethodManager inputManager = (InputMethodManager) this.ui
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Keyboard is hidden only when input is active and a view has focus, since that view
			// supplies the window token.
			if (inputManager.isActive() && this.ui.getCurrentFocus() != null)
				inputManager.hideSoftInputFromWindow(this.ui.getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			Intent resultIntent = new Intent();
			resultIntent.putExtra("money", money);

			this.ui.setResult(Activity.RESULT_OK, resultIntent);
			this.ui.finish();

		} else {
			this.ui.showToast("请填写领取金额");
		}

	}

}
