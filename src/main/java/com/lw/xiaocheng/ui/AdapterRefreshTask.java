/*
 * Background job that sends message code 1 to the owning adapter's handler, so the refresh happens
 * on the handler's thread.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class AdapterRefreshTask implements Runnable{
		final PhoneTypeAdapter owner;
		AdapterRefreshTask(PhoneTypeAdapter _ui){owner=_ui;}
		@Override
		public void run() {
			// Code 1 is the only code that `AdapterRefreshHandler2` acts on.
			Message m=new Message();
			m.what=1;
			owner.handler.sendMessage(m);
		}
	}
