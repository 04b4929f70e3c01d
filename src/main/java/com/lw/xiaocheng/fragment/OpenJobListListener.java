/*
 * Click handler that opens JobListUi through the fragment's mainActivity, passing no Bundle,
 * unlike the item listeners.
 */
package com.lw.xiaocheng.fragment;

import android.view.View;

import com.lw.xiaocheng.ui.JobListUi;

class OpenJobListListener implements View.OnClickListener {
    
    final FragmentLife fragment;
    
    OpenJobListListener(FragmentLife f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.mainActivity.openPage(JobListUi.class);
        
    }
}
