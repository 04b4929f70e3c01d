/*
 * Pull-to-refresh callbacks for the business fragment: pulling down does nothing, while load-more
 * asks the fragment for the praise items that follow the last one it already holds.
 */
package com.lw.xiaocheng.fragment;

import com.lw.xiaocheng.model.PraiseList;
import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;

class BusinessRefreshListener implements PullRefreshListener {

	final FragmentBusiness business;
	
	BusinessRefreshListener(FragmentBusiness fragment){
		business = fragment;
	}

	@Override
	public void onRefresh(PullRefreshLayout layout) {
		
	}

	@Override
	public void onLoadMore(PullRefreshLayout layout) {
		String id = "";
		// On an empty list the request goes out with an empty id instead of the last item's id.
		if(business.praiseList.size() > 0) {
			id = ((PraiseList)business.praiseList.getLast()).getId();
		}
		
		business.loadPraiseList(id);
	}
	
}
