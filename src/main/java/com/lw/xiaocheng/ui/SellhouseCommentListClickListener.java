/*
 * Click handler that closes its SellhouseCommentListUi through closeSelf, whatever view was
 * clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class SellhouseCommentListClickListener implements OnClickListener {
    final SellhouseCommentListUi activity;

    SellhouseCommentListClickListener(SellhouseCommentListUi act)
    {
        this.activity=act;
    }

    @Override
    public void onClick(View v) {
        activity.closeSelf();
    }
}
