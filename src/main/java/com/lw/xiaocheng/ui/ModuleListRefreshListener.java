/*
 * Pull-to-refresh callbacks for ModuleListUi. Pulling down marks a refresh and resets to page 1,
 * while pulling up marks a load-more. Both request the owner's current blogTypeId.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

class ModuleListRefreshListener implements PullRefreshListener
{
    //下拉刷新
    public void onRefresh(PullRefreshLayout pullRefreshLayout)
    {
        //刷新开始时执行具体操作
        owner.isRefreshing = true;
        owner.pageNum = 1;
        //刷新数据
        owner.requestBlogList(owner.blogTypeId);
    }

    //上拉加载
    public void onLoadMore(PullRefreshLayout pullRefreshLayout)
    {
        // isRefreshing is set to false and pageNum is left as it is, so this request does not
        // start again from page 1.
        owner.isRefreshing = false;
        //请求接口
        owner.requestBlogList(owner.blogTypeId);
    }

    ModuleListRefreshListener(ModuleListUi owner)
    {
        super();
        this.owner = owner;
    }
    final ModuleListUi owner;
}
