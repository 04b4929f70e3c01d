/*
 * Runnable that shares a prepared `Bundle` to QQ through the static `PraiseInfoUi.tencentApi`,
 * with a `PraiseShareCallback` that reports back to the praise screen.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;

class PraiseShareTask implements Runnable{
		final PraiseInfoUi owner;
		private final Bundle bundle;
		PraiseShareTask(PraiseInfoUi _ui, Bundle _bundle){
			this.owner=_ui;
			this.bundle=_bundle;
		}
		@Override
		public void run() {
			// The callback receives this task so it can reach `owner` and its handler.
			PraiseInfoUi.tencentApi.shareToQQ(owner, bundle, new PraiseShareCallback(this));
		}
	}
