/*
 * Posts message code 0 to the fragment's handler, which has RefreshHandler redraw the new-building
 * list.
 */
package com.lw.xiaocheng.fragment;

import android.os.Message;

class NewBuildLoadRunnable implements Runnable {
    
    final NewBuildListAdapter adapter;
    
    NewBuildLoadRunnable(NewBuildListAdapter a){
        adapter = a;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 0;
        adapter.fragment.handler.sendMessage(msg);

    }

}
