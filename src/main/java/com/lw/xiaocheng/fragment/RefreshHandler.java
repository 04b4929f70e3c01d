/*
 * Takes the codes posted by the three load runnables and tells the matching adapter to redraw: 0
 * for new buildings, 1 for jobs, 2 for second-hand. Any other code is ignored.
 */
package com.lw.xiaocheng.fragment;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    
    final FragmentLife fragment;
    
    RefreshHandler(FragmentLife f){
        fragment = f;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 0:
            fragment.newBuildingAdapter.notifyDataSetChanged();
            break;
        case 1:
            fragment.jobAdapter.notifyDataSetChanged();
            break;
        case 2:
            fragment.secondhandAdapter.notifyDataSetChanged();
            break;

        }
    }
}
