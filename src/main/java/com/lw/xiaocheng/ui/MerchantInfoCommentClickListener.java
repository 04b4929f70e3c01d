/*
 * Click handler that opens the merchant comment list screen, passing the owner's infoId under the
 * key "infoId".
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class MerchantInfoCommentClickListener implements View.OnClickListener {
	final MerchantInfoUi owner;

	MerchantInfoCommentClickListener(MerchantInfoUi merchantUi) {
		this.owner = merchantUi;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("infoId", owner.infoId);//商家ID
		owner.openPage(MerchantCommentListUi.class, bundle);
	}
}
