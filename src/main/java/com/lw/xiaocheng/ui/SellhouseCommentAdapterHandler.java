/*
 * For what == 1, calls notifyDataSetChanged on ownerUi.commentAdapter on the thread this handler
 * was created on. Other codes only reach the base handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class SellhouseCommentAdapterHandler extends Handler {
	
	final SellhouseCommentAdapter adapter;
	
	SellhouseCommentAdapterHandler(SellhouseCommentAdapter vi)
	{
		this.adapter=vi;
	}
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 1:
				adapter.ownerUi.commentAdapter.notifyDataSetChanged();
				break;
		}
		super.handleMessage(msg);
	}
}
