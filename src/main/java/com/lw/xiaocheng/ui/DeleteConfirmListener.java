/*
 * Dialog button handler that, when clicked, shows a toast on the card screen containing the card
 * code captured at construction.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	/*实例变量*/
	private final String code; // 待删除的卡所带的信息
	final MyCashCard card;

	DeleteConfirmListener(MyCashCard card, String code) {
		this.card = card;
		this.code = code;           // 保存待删除的卡所带的信息
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		card.showToast("您点击了删除操作，code = "+ code);
	}
}
