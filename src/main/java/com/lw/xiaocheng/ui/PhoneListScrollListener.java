/*
 * Closes the second-level type list on the PhoneUi screen whenever the scroll state of the
 * listened list changes while search mode is on. It applies the same slide-out animation, flag
 * reset and selection clear as the right swipe in PhoneGestureListener, but does not refresh the
 * sub-type adapter.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

import com.lw.xiaocheng.R;

class PhoneListScrollListener implements AbsListView.OnScrollListener {
    final PhoneUi owner;

    PhoneListScrollListener(PhoneUi owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (owner.searchMode) {
            owner.phoneType2ListView.setAnimation(AnimationUtils.loadAnimation(owner, R.anim.phone_right_out));
            owner.phoneType2ListView.setVisibility(View.GONE);
            owner.searchMode = false;
            owner.typeAdapter.setSelectedIndex(-1);
            owner.typeAdapter.refresh();
        }
    }
}
