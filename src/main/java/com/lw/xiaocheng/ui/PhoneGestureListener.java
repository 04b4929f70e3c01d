/*
 * Detects a right swipe on the PhoneUi type screen and closes the second-level type list in
 * response. onFling accepts a move that is more horizontal than vertical, more than 120 pixels to
 * the right and faster than 200 horizontally. It then refreshes the sub-type adapter, slides the
 * sub list out, leaves search mode and clears the first-level selection.
 */
package com.lw.xiaocheng.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.xiaocheng.R;

class PhoneGestureListener implements GestureDetector.OnGestureListener {
    final PhoneUi owner;

    PhoneGestureListener(PhoneUi owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        if (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())
                && e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
            // 设置小type不可见，大type选择无效果
            owner.subTypeAdapter.refresh();
            owner.phoneType2ListView.setAnimation(AnimationUtils.loadAnimation(owner, R.anim.phone_right_out));
            owner.phoneType2ListView.setVisibility(View.GONE);
            owner.searchMode = false;
            owner.typeAdapter.setSelectedIndex(-1);
            owner.typeAdapter.refresh();
        }
        // Returning false leaves the fling unconsumed for any other handler.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // Claims only mostly horizontal scrolls: a move of dx 50 and dy 10 returns true, while dx
        // 10 and dy 50 returns false.
        return (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY()));
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
