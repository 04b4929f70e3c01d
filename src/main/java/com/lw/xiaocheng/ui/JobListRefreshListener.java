/*
 * Handles pull gestures on the job list; only load-more does any work, and it pages from the last
 * loaded job.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.model.JobList;
import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

class JobListRefreshListener implements PullRefreshListener{
	final JobListUi ui;
	JobListRefreshListener(JobListUi Ui){
		this.ui=Ui;
	}
	@Override
	public void onRefresh(final PullRefreshLayout refresh) {
		
	}

	@Override
	public void onLoadMore(PullRefreshLayout refresh) {
		// An empty list sends an empty start id; otherwise the id of dataList's last job is sent,
		// along with the current jobName and salary filters.
		String startinfoid = "";
		if (ui.dataList.size() > 0) {
			JobList lastItem = ui.dataList.getLast();
			startinfoid = lastItem.getId();
		}
		ui.loadJobs(startinfoid, ui.jobName, ui.salary);
		
	}

	
}
