/*
 * Handler for the phone type adapter: message 1 makes it call notifyDataSetChanged on the screen's
 * typeAdapter, and other codes pass to the base Handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class PhoneTypeAdapterHandler extends Handler {
final TypeListAdapter adapter;

	PhoneTypeAdapterHandler(TypeListAdapter owner){
		adapter=owner;
	}
	public void handleMessage(Message msg) {
		 switch(msg.what){
		    case 1:{
		    	//通知数据已经改变
		    	adapter.owner.typeAdapter.notifyDataSetChanged();
		    	break;  //表示motify消息
		    }
		 }
		super.handleMessage(msg);
	}
}
