/*
 * Handles messages on this handler's thread: message 0 tells the fragment's adapter to redraw its
 * rows, and every message, handled or not, is then passed on to the base Handler.
 */
package com.lw.xiaocheng.fragment;

import android.os.Handler;
import android.os.Message;

class ActionMessageHandler extends Handler{

	final FragmentAction fragment;
	ActionMessageHandler(FragmentAction f){
		this.fragment = f;
	}
	
	 @Override
	 public void handleMessage(Message msg){
		 switch(msg.what){
		 case 0:
			 fragment.adapter.notifyDataSetChanged();
			 break;
		 }
		 super.handleMessage(msg);
	 }
}
