/*
 * Dialog button listener that dismisses the dialog it belongs to, whichever button the flag
 * identifies.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

class BlogCommentDismissListener implements DialogInterface.OnClickListener {
	final BlogCommentListUi blogUi;
	
	BlogCommentDismissListener(BlogCommentListUi ui){
		blogUi = ui;
	}
	
	public void onClick(DialogInterface popup, int flag) {
		popup.dismiss();
	}
}
