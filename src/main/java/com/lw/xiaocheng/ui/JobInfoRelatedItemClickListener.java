/*
 * Opens another JobInfoUi for the tapped row of ui.rightJobs, passing the job id as infoId and its
 * customer id as creatUserId.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.JobList;

class JobInfoRelatedItemClickListener implements AdapterView.OnItemClickListener{

	final JobInfoUi ui;
	JobInfoRelatedItemClickListener(JobInfoUi Ui){
		this.ui=Ui;
	}
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// The position indexes ui.rightJobs directly, so that list must hold the rows in the order
		// the adapter shows them.
		JobList dataItem = ui.rightJobs.get(position);
		// 将点击的行的ID传给InfoUi页面
		String infoId = dataItem.getId();
		String creatUserId = dataItem.getCustomerid();
		Bundle bundle = new Bundle();
		bundle.putString("infoId", infoId);
		bundle.putString("creatUserId", creatUserId);
		ui.openPage(JobInfoUi.class,bundle);
	}

}
