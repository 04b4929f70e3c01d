/*
 * A ListView that leaves mostly horizontal drags to its children. It sums the absolute x and y
 * movement since ACTION_DOWN and declines to intercept on any move where the x total is larger;
 * otherwise the normal ListView interception decides.
 */
package com.lw.xiaocheng.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class PhoneTypeListView extends ListView {

	public PhoneTypeListView(Context context) {
		super(context);
	}

	public PhoneTypeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PhoneTypeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private float totalDy, totalDx, lastX, lastY;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Totals start again with each new gesture.
			totalDx = totalDy = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			break;

		case MotionEvent.ACTION_MOVE:
			float curX = ev.getX();
			float curY = ev.getY();
			totalDx += Math.abs(curX - lastX);
			totalDy += Math.abs(curY - lastY);
			lastX = curX;
			lastY = curY;

			// Moves of (10, 2) and then (5, 6) give totals 15 and 8, so the list leaves the
			// gesture to its child.
			if (totalDx > totalDy) {
				return false;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}
}
