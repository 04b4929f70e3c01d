/*
 * Runs on the thread started by `loadPhoneTypes` and only posts code 2 to the adapter's handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class PhoneTypeRefreshTask implements Runnable{
		final PhoneTypeAdapter2 owner;
		PhoneTypeRefreshTask(PhoneTypeAdapter2 _ui){owner=_ui;}
		@Override
		public void run() {
			// A new `Message` is built for each run, so runs don't share message state.
			Message m=new Message();
			m.what=2;
			owner.handler.sendMessage(m);
		}
	}
