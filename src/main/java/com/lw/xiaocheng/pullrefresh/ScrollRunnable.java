/*
 * Moves the layout's vertical scroll from one offset to another over a set time, with
 * deceleration. It reposts itself about every 16 ms until the target is reached or stop is called.
 * stop also removes any pending post.
 */
package com.lw.xiaocheng.pullrefresh;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * 视图动画执行任务
 */
final class ScrollRunnable implements Runnable
{
	private final int fromOffset;
	private final int toOffset;
	private boolean running;
	private long startTime;
	private int currentTarget;
	private final long duration;
	private final Interpolator interpolator;
	
	final PullRefreshLayout view;
	
	/**
	 * 创建表头滚动动画
	 * @param view 主视图
	 * @param from 开始位置
	 * @param to 结束位置
	 * @param duartion 执行时长
	 */
	public ScrollRunnable(PullRefreshLayout view, int from, int to, long duartion)
	{
		this.view = view;
		running = true;
		startTime = -1L;
		currentTarget = -1;
		fromOffset = from;
		toOffset = to;
		duration = duartion;
		interpolator = new DecelerateInterpolator();
	}
	
	/**
	 * 停止视图动画
	 */
	public void stop()
	{
		running = false;
		view.removeCallbacks(this);
	}
	
	@Override
	public void run()
	{
		// A zero or negative duration jumps straight to the target and never reposts.
		if (duration <= 0L)
		{
			view.setScroll(0, toOffset);
		}
		else
		{
			// The first run only records the start time and does not scroll. Movement begins on
			// the next frame.
			if (startTime == -1L)
			{
				startTime = System.currentTimeMillis();
			}
			else
			{
				// Worked example: from 0 to -200 over 300 ms, at 150 ms the normalized time is 500
				// and the curve gives 0.75. The offset delta is 150, so the target is -150.
				long normalizedTime = (1000L * (System.currentTimeMillis() - startTime)) / duration;
				normalizedTime = Math.max(Math.min(normalizedTime, 1000L), 0L);
				final float delta = interpolator.getInterpolation(normalizedTime / 1000f);
				float offsetDelta = (fromOffset - toOffset) * delta;
				currentTarget = fromOffset - Math.round(offsetDelta);
				view.setScroll(0, currentTarget);
			}
			
			// The clamp to 1000 makes the last frame land exactly on toOffset, which ends the
			// loop.
			if (running && toOffset != currentTarget)
			{
				view.postDelayed(this, 16L);
			}
		}
	}
}
