/*
 * Handler for the phone list adapter: message 1 makes it call notifyDataSetChanged on the screen's
 * phoneAdapter, and other codes pass straight to the base Handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class PhoneListAdapterHandler2 extends Handler {
final PhoneListAdapter adapter;
	PhoneListAdapterHandler2(PhoneListAdapter owner){
		adapter=owner;
	}
	public void handleMessage(Message msg) {
		 switch(msg.what){
		    case 1:{
		    	//通知数据已经改变
		    	adapter.owner.phoneAdapter.notifyDataSetChanged();
		    	break;  //表示motify消息
		    }
		 }
		super.handleMessage(msg);
	}
}
