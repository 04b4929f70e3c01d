/*
 * Opens ResumeListUi when the second entry of the job menu popup is tapped, reaching the activity
 * through the popup's fragment.
 */
package com.lw.xiaocheng.fragment;

import android.view.View;

import com.lw.xiaocheng.ui.ResumeListUi;

class JobMenuResumeListener implements View.OnClickListener {
    
    final JobMenuPopup popup;
    
    JobMenuResumeListener(JobMenuPopup p){
        popup = p;
    }

    @Override
    public void onClick(View v) {
        popup.fragment.mainActivity.openPage(ResumeListUi.class);
    }
}
