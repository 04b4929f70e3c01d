/*
 * Passes every touch on the second-level type list to the owning PhoneUi's gestureDetector, and
 * consumes the touch when the detector reports it handled.
 */
package com.lw.xiaocheng.ui;

import android.view.MotionEvent;
import android.view.View;

class PhoneTypeTouchListener implements View.OnTouchListener {
    final PhoneTypeItemClickListener owner;

    PhoneTypeTouchListener(PhoneTypeItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return owner.owner.gestureDetector.onTouchEvent(event);
    }
}
