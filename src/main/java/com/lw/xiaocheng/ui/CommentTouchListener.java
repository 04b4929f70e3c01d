/*
 * Touch listener for the blog comment screen that, when a touch ends, hides the emoji control
 * layout if it is showing and sets the window to show the keyboard and resize around it.
 */
package com.lw.xiaocheng.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class CommentTouchListener implements View.OnTouchListener
{
	final BlogCommentListUi ui;
	
	CommentTouchListener(BlogCommentListUi blogCommentListUi)
	{
		ui = blogCommentListUi;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		BlogCommentListUi owner = ui;
		
		switch (event.getAction()) {
	 
		case MotionEvent.ACTION_UP:
			if (owner.smileControlLayout.getVisibility() == View.VISIBLE) {
				owner.smileControlLayout.setVisibility(View.GONE);
			}
			
			//设置输入法弹出方式
			owner.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
							| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			break;
		}
		
		// Returning false for every action leaves the touch unconsumed, so the view's own touch
		// handling still runs.
		return false;

	}
}
