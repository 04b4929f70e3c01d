/*
 * Pull-to-refresh callbacks for the resume list. Pulling down does nothing here, while loading
 * more requests the next page with the current filter values.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

// 向服务器申请数据
class ResumeListRefreshListener implements PullRefreshListener {

	final ResumeListUi resumeListUi;

	ResumeListRefreshListener(ResumeListUi resumeListUi) {
		this.resumeListUi = resumeListUi;
	}

	@Override
	public void onRefresh(PullRefreshLayout view) {
	}

	@Override
	public void onLoadMore(PullRefreshLayout view) {
		String lastTime;
		// Paging continues from the last resume's modify time; an empty list sends an empty string
		// instead.
		if (resumeListUi.resumes.size() > 0) {
			lastTime = resumeListUi.resumes.getLast().getModifytime();
		} else {
			lastTime = "";
		}
		resumeListUi.loadResumes(lastTime, resumeListUi.condition1Value,
				resumeListUi.condition2Value, resumeListUi.condition3Value);
	}
}
