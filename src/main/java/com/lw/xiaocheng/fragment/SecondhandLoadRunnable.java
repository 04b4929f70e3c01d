/*
 * Posts message code 2 to the fragment's handler, which has RefreshHandler redraw the second-hand
 * list.
 */
package com.lw.xiaocheng.fragment;

import android.os.Message;

class SecondhandLoadRunnable implements Runnable {
    
    final SecondhandListAdapter adapter;
    
    SecondhandLoadRunnable(SecondhandListAdapter a){
        adapter = a;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 2;
        adapter.fragment.handler.sendMessage(msg);

    }

}
