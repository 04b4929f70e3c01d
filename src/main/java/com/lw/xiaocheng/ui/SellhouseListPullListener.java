/*
 * Pull-to-refresh hooks for the sell-house list. Pulling down does nothing; pulling up requests
 * the next page after the last loaded item, along with both current filter values.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.model.SellhouseList;
import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

class SellhouseListPullListener
    implements PullRefreshListener
{

    final SellhouseListUi listUi;

    SellhouseListPullListener(SellhouseListUi ui)
    {
        listUi = ui;
    }

    public void onRefresh(PullRefreshLayout layout)
    {
    }

    public void onLoadMore(PullRefreshLayout layout)
    {
        String lastId = "";
        // With no items loaded, lastId stays empty; otherwise it is the id of the last item in
        // houseItems.
        if (listUi.houseItems.size() > 0)
        {
            lastId = ((SellhouseList)listUi.houseItems.getLast()).getId();
        }
        listUi.requestList(lastId, listUi.condition1Value, listUi.condition2Value);
    }
}
