/*
 * Turns pull gestures on the job list into loadJobList calls. Each gesture clears jobFirstLoad and
 * sets jobRefreshing, which tells a refresh apart from a load-more.
 */
package com.lw.xiaocheng.fragment;

import com.lw.xiaocheng.model.JobList;
import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

class JobRefreshListener implements PullRefreshListener {
    
    final FragmentLife fragment;
    
    JobRefreshListener(FragmentLife f){
        fragment = f;
    }

    @Override
    public void onRefresh(PullRefreshLayout pullRefreshLayout) {
        // 下拉刷新
        fragment.jobFirstLoad = false;
        fragment.jobRefreshing = true;
        // A refresh always asks for id "1"; jobRefreshing true marks this as a refresh rather
        // than an append.
        String lastest_id = "1";
        fragment.loadJobList(lastest_id);
    }

    @Override
    public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
        // 加载更多
        fragment.jobFirstLoad = false;
        fragment.jobRefreshing = false;
        // Load-more uses the id of the last loaded job as the cursor, or an empty string when
        // jobItems is empty.
        String last_id = fragment.jobItems.size() > 0 ? ((JobList) fragment.jobItems.getLast()).getId() : "";
        fragment.loadJobList(last_id);
    }

}
