/*
 * Opens JobListUi when the first entry of the job menu popup is tapped, reaching the activity
 * through the popup's fragment.
 */
package com.lw.xiaocheng.fragment;

import android.view.View;

import com.lw.xiaocheng.ui.JobListUi;

class JobMenuJobsListener implements View.OnClickListener {
    
    final JobMenuPopup popup;
    
    JobMenuJobsListener(JobMenuPopup p){
        popup = p;
    }

    @Override
    public void onClick(View v) {
        popup.fragment.mainActivity.openPage(JobListUi.class);
    }
}
