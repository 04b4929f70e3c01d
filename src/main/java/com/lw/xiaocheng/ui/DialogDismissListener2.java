/*
 * Dialog button handler that dismisses the dialog whose button was clicked, whichever button it
 * was.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener {
	/*实例变量*/
	final MyCashCard card;

	DialogDismissListener2(MyCashCard card) {
		this.card = card;
	}

	@Override
	public void onClick(DialogInterface dialog, int which){
		dialog.dismiss();
	}
}
