/*
 * Posts message code 1 to the fragment's handler, which has RefreshHandler redraw the job list.
 */
package com.lw.xiaocheng.fragment;

import android.os.Message;

class JobLoadRunnable implements Runnable {
    
    final JobListAdapter adapter;
    
    JobLoadRunnable(JobListAdapter a){
        adapter = a;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        adapter.fragment.handler.sendMessage(msg);

    }

}
