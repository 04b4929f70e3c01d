/*
 * Fits a ListView into the PullRefreshLayout base. It builds the list with the base's footer
 * attached, and it tells the base when the list sits at its top or bottom edge. When scroll
 * loading is on, it starts a load once scrolling stops at the bottom. It takes the list's single
 * scroll-listener slot for itself and passes every event on to a listener set through
 * setOnScrollListener.
 */
package com.lw.xiaocheng.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉（或滚动到底）加载更多的 ListView
 */
public class PullToRefreshListView extends PullRefreshLayout<ListView> implements AbsListView.OnScrollListener
{
	private AbsListView.OnScrollListener scrollListener;

	public PullToRefreshListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs)
	{
		ListView listView = new ListView(context);
		// The false flag makes the footer row unselectable, so taps on it are ignored.
		listView.addFooterView(footerLayout, null, false);
		listView.setOnScrollListener(this);
		return listView;
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener)
	{
		scrollListener = listener;
	}

	@Override
	protected boolean isReadyForPullDown()
	{
		Adapter adapter = refreshableView.getAdapter();
		if (adapter == null || adapter.isEmpty())
		{
			return true;
		}
		// The first child's top must be at or below 0, so a first row that is only partly scrolled
		// in does not count as the top.
		return refreshableView.getFirstVisiblePosition() == 0
				&& (refreshableView.getChildCount() == 0 || refreshableView.getChildAt(0).getTop() >= 0);
	}

	@Override
	protected boolean isReadyForPullUp()
	{
		Adapter adapter = refreshableView.getAdapter();
		// A missing or empty adapter counts as the bottom. With 20 items, a last visible position
		// of 19 means ready.
		return adapter == null || adapter.isEmpty()
				|| refreshableView.getLastVisiblePosition() >= adapter.getCount() - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Loads when scrolling goes idle or flings, not while a finger is dragging.
		if (scrollLoadEnabled && scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && isReadyForPullUp())
		{
			startLoading();
		}
		if (scrollListener != null)
		{
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if (scrollListener != null)
		{
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
