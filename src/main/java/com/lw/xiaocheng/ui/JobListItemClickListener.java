/*
 * Opens JobInfoUi for the tapped job in ui.dataList, passing its id as infoId and its customer id
 * as creatUserId.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.JobList;

class JobListItemClickListener implements AdapterView.OnItemClickListener{
	final JobListUi ui;
	JobListItemClickListener(JobListUi Ui){
		this.ui=Ui;
	}
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// The position indexes dataList directly, so that list must hold the adapter's rows in the
		// same order.
		JobList dataItem = ui.dataList.get(position);
		String infoId = dataItem.getId();
		String creatUserId = dataItem.getCustomerid();
		Bundle bundle = new Bundle();
		bundle.putString("infoId", infoId);
		bundle.putString("creatUserId", creatUserId);
		ui.openPage(JobInfoUi.class, bundle);
	}

}
