/*
 * Runnable that only sends message 1 to the adapter's handler, so the list is redrawn on that
 * handler's thread.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class PhoneListLoader implements Runnable{
final PhoneListAdapter owner;

	PhoneListLoader(PhoneListAdapter context){
		owner=context;
	}
	
	public void run() {
		// 通知界面显示
		Message msg=new Message();
		msg.what=1;
		owner.handler.sendMessage(msg);	
	}
}
