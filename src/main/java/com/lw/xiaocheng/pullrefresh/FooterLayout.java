package com.lw.xiaocheng.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表底部的加载更多组件
 */
class FooterLayout extends HeaderLayout
{
	private final ProgressBar progressBar;
	private final TextView hintText;

	FooterLayout(Context context)
	{
		super(context);
		// Depends on the layout built in createHeaderView: progress bar at index 0, text at index
		// 1.
		ViewGroup content = (ViewGroup) getChildAt(0);
		progressBar = (ProgressBar) content.getChildAt(0);
		hintText = (TextView) content.getChildAt(1);
		// Called directly because the state already starts as RESET, so setState(RESET) would not
		// trigger it.
		onReset();
	}

	@Override
	protected View createHeaderView(Context context, AttributeSet attrs)
	{
		// 12 dp in pixels.
		int padding = (int) (context.getResources().getDisplayMetrics().density * 12);
		LinearLayout content = new LinearLayout(context);
		content.setGravity(Gravity.CENTER);
		content.setPadding(padding, padding, padding, padding);
		content.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
		TextView text = new TextView(context);
		text.setPadding(padding, 0, 0, 0);
		content.addView(text);
		return content;
	}

	/**
	 * 显示或隐藏表尾内容（隐藏后不占高度）
	 */
	void show(boolean show)
	{
		// Only the content is hidden. The footer view itself stays attached.
		getChildAt(0).setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onStateChanged(PullState oldState, PullState state)
	{
		super.onStateChanged(oldState, state);
		// The base switch ignores NO_MORE_DATA, so it is handled here after super.
		if (state == PullState.NO_MORE_DATA)
		{
			progressBar.setVisibility(View.GONE);
			hintText.setText("没有更多数据了");
		}
	}

	@Override
	protected void onReset()
	{
		progressBar.setVisibility(View.GONE);
		hintText.setText("上拉加载更多");
	}

	@Override
	protected void onRefreshing()
	{
		progressBar.setVisibility(View.VISIBLE);
		hintText.setText("正在加载...");
	}
}
