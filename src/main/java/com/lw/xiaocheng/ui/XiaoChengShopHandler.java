/*
 * On message code 2, tells the shop screen's goods adapter that its data changed, running on the
 * handler's thread.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class XiaoChengShopHandler extends Handler {
	final XiaoChengShopUi ui;

	XiaoChengShopHandler(XiaoChengShopUi ui) {
		this.ui = ui;
	}

	@Override
	public void handleMessage(Message msg) {
		// Code 2 comes from GoodsRefreshTask.
		if (msg.what == 2) {
			ui.goodsAdapter.notifyDataSetChanged();
		}
		super.handleMessage(msg);
	}
}
