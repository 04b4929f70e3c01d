/*
 * Click handler that opens the comment-entry screen for result with request code 1, passing the
 * owner's infoId under "infoId".
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class MerchantCommentListAddClickListener implements View.OnClickListener {
	final MerchantCommentListUi owner;
	
	MerchantCommentListAddClickListener(MerchantCommentListUi merchantCommentListUi) {
		this.owner = merchantCommentListUi;
	}
	
	@Override
	public void onClick(View v) {
	    Bundle bundle = new Bundle();
	    bundle.putString("infoId", owner.infoId);//商家ID
		// The entry screen's submit handler reads "infoId" back from its intent extras and sends
		// it with the new comment.
		owner.openPageForResult(MerchantCommentUi.class, bundle, 1);
	}
}
