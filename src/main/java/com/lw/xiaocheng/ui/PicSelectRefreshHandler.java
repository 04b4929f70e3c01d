/*
 * Handles message 1 from `PicSelectLoadTask` by building a new `PicGridAdapter` over
 * `owner.picList` and attaching it to `owner.picGrid`.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

import com.lw.xiaocheng.picutil.PicGridAdapter;

class PicSelectRefreshHandler extends Handler{
		final PicSelectListUi owner;
		PicSelectRefreshHandler(PicSelectListUi _ui){owner=_ui;}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// A fresh adapter is created on each message rather than notifying the old one; it
				// is stored in `owner.picLoader`.
				owner.picLoader=new PicGridAdapter(owner,owner.picList,owner.picGrid);
				owner.picGrid.setAdapter(owner.picLoader);
				break;
			}
		}
	}
