/*
 * Touch handler for the detail screen: when the finger is lifted, it hides the emoticon panel if
 * it is showing and sets the window to show the keyboard and resize around it.
 */
package com.lw.xiaocheng.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * On touch release, hides the emoticon panel and lets the soft keyboard show.
 */
class ModuleInfoTouchListener implements View.OnTouchListener
{

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
        case MotionEvent.ACTION_UP:
            if (owner.smileLayout.getVisibility() == View.VISIBLE)
                owner.smileLayout.setVisibility(View.GONE);
            owner.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            break;

        default:
            break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this.
        return false;
    }

    final ModuleInfoUi owner;

    ModuleInfoTouchListener(ModuleInfoUi owner)
    {
        super();
        this.owner = owner;
    }
}
