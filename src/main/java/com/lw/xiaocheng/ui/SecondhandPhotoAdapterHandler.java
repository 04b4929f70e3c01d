/*
 * For what == 1, sent by SecondhandPhotoLoadTask, refreshes the grid through ownerUi.photoAdapter.
 * Other codes go only to the base handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class SecondhandPhotoAdapterHandler extends Handler {
	
	final SecondhandPhotoAdapter adapter;
	
	SecondhandPhotoAdapterHandler(SecondhandPhotoAdapter ua)
	{
		this.adapter=ua;
	}
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 1:
				adapter.ownerUi.photoAdapter.notifyDataSetChanged();
				break;
		}
		super.handleMessage(msg);
	}
}
