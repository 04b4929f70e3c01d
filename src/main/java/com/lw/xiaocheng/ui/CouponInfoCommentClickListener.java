/*
 * A tap opens the full comment list page, passing the current coupon's infoId in a Bundle under
 * infoId.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class CouponInfoCommentClickListener implements OnClickListener {
	final CouponInfoUi ui;

	CouponInfoCommentClickListener(CouponInfoUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {

		Bundle bundle = new Bundle();
		bundle.putString("infoId", this.ui.infoId);
		this.ui.openPage(CouponCommentListUi.class, bundle);

	}

}
