/*
 * Opens CouponRenCiUi for a result with request code 3, passing the current renCiText value under
 * the key "renci".
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class CouponRenCiClick implements View.OnClickListener{
	final CouponUi owner;
	CouponRenCiClick(CouponUi ui)
	{
		owner=ui;
	}

	@Override
	public void onClick(View v) {
		String renci = owner.renCiText.getText().toString();
		Bundle bundle = new Bundle();
		bundle.putString("renci", renci);
		owner.openPageForResult(CouponRenCiUi.class, bundle, 3);
	}
	
}
