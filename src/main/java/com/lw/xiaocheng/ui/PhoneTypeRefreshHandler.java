/*
 * Handles message code 2, the code sent by `PhoneTypeRefreshTask`, by redrawing
 * `owner.ui.subTypeAdapter`; other codes fall through to the base handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class PhoneTypeRefreshHandler extends Handler{
	final PhoneTypeAdapter2 owner;
	PhoneTypeRefreshHandler(PhoneTypeAdapter2 _ui){owner=_ui;}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Code 2 keeps this separate from the code-1 refresh in `AdapterRefreshHandler2`.
		case 2:owner.ui.subTypeAdapter.notifyDataSetChanged();break;
		}
		super.handleMessage(msg);
	}
}
