/*
 * Handler that, on message what=1, asks the comment screen's commentAdapter to redraw. Messages
 * with any other code do nothing beyond the base handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class RentCommentAdapterHandler extends Handler {

	final RentCommentAdapter adapter;
	
	RentCommentAdapterHandler(RentCommentAdapter adapter){  
        super();  
        this.adapter = adapter;  
    }  
	
	@Override
	public void handleMessage(Message msg) { 
		super.handleMessage(msg);  
        switch (msg.what) {  
        case 1:  
        	adapter.commentUi.commentAdapter.notifyDataSetChanged();
            break;  
        }  
	}
}
