/*
 * Turns pull gestures on the second-hand list into loadSecondhandList calls. Each gesture clears
 * secondhandFirstLoad and sets secondhandRefreshing, which tells a refresh apart from a load-more.
 */
package com.lw.xiaocheng.fragment;

import com.lw.xiaocheng.model.SecondhandList;
import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

class SecondhandRefreshListener implements PullRefreshListener {
    
    final FragmentLife fragment;
    
    SecondhandRefreshListener(FragmentLife f){
        fragment = f;
    }

    @Override
    public void onRefresh(PullRefreshLayout pullRefreshLayout) {
        // 下拉刷新
        fragment.secondhandFirstLoad = false;
        fragment.secondhandRefreshing = true;
        // A refresh always asks for id "1" with secondhandRefreshing true.
        String lastest_id = "1";
        fragment.loadSecondhandList(lastest_id);
    }

    @Override
    public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
        // 加载更多
        fragment.secondhandFirstLoad = false;
        fragment.secondhandRefreshing = false;
        // Load-more uses the id of the last item held as the cursor. With no items it sends an
        // empty string instead.
        String last_id = fragment.secondhandItems.size() > 0 ? ((SecondhandList) fragment.secondhandItems
                .getLast()).getId() : "";
        fragment.loadSecondhandList(last_id);

    }

}
