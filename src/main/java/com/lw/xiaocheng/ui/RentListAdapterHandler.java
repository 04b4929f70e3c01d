/*
 * Handler that, on message what=1, tells the rental list screen's adapter to redraw. Any other
 * code does nothing beyond the base handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class RentListAdapterHandler extends Handler {

	final RentListAdapter adapter;
	
	RentListAdapterHandler(RentListAdapter adapter){  
        super();  
        this.adapter = adapter;  
    }  
	
	@Override
	public void handleMessage(Message msg) { 
		super.handleMessage(msg);  
        switch (msg.what) {  
        case 1:  
        	adapter.listUi.adapter.notifyDataSetChanged();
            break;  
        }  
	}
}
