/*
 * For what == 1, sent by SecondhandInfoCommentReloadTask, calls notifyDataSetChanged on the
 * owner's commentAdapter field. Any other code only reaches the base handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class SecondhandInfoCommentAdapterHandler extends Handler {
	
	final SecondhandInfoCommentAdapter adapter;
	
	SecondhandInfoCommentAdapterHandler(SecondhandInfoCommentAdapter us)
	{
		this.adapter=us;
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
