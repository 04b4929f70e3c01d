/*
 * Touch handler for the comment box. A press hides the smiley panel if it is showing and sets the
 * window to resize for a visible keyboard. Both press and release give commentInput the focus.
 */
package com.lw.xiaocheng.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

class SecondhandInfoTouchListener implements OnTouchListener {
	
	final SecondhandInfoUi activity;
	
	SecondhandInfoTouchListener(SecondhandInfoUi act)
	{
		this.activity=act;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (activity.smileLayout.getVisibility() == LinearLayout.VISIBLE) {
                    activity.smileLayout.setVisibility(View.GONE);
                }
                activity.getWindow().setSoftInputMode(
                        LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                | LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                // 按下时也继续请求焦点
            case MotionEvent.ACTION_UP:
                activity.commentInput.requestFocus();
                break;
        }
		// Returning false leaves the event unconsumed, so the view still handles the touch itself,
		// for example by placing the cursor.
		return false;
	}

}
