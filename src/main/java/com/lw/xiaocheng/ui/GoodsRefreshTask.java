/*
 * Runnable that XiaoChengShopGoodsAdapter.loadData runs on a new thread; it only posts message
 * code 2 to the shop screen's handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class GoodsRefreshTask implements Runnable {
    final XiaoChengShopGoodsAdapter adapter;

    GoodsRefreshTask(XiaoChengShopGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 2;
        adapter.ui.handler.sendMessage(msg);
    }
}
