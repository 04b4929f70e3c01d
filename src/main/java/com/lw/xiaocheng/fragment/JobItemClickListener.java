/*
 * Opens JobInfoUi for a tapped job row. The row's job id goes as infoId and its customer id as
 * creatUserId.
 */
package com.lw.xiaocheng.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.JobList;
import com.lw.xiaocheng.ui.JobInfoUi;
import com.lw.xiaocheng.util.LogUtils;

class JobItemClickListener implements AdapterView.OnItemClickListener {
    
    final FragmentLife fragment;
    
    JobItemClickListener(FragmentLife f){
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.d("tester", "...........position = " +position);
        // Position 0 is a header row, so it is ignored. Later positions map to jobItems one place
        // earlier; for example, position 3 reads jobItems index 2.
        if (position > 0) {
            JobList jobList = (JobList) fragment.jobItems.get(position - 1);
            String infoId = jobList.getId();
            String customerid = jobList.getCustomerid();
            // 为Intent设置参数
            Bundle bundle = new Bundle();
            bundle.putString("infoId", infoId);
            bundle.putString("creatUserId", customerid);
            fragment.mainActivity.openPage(JobInfoUi.class, bundle);
        }
    }

}
