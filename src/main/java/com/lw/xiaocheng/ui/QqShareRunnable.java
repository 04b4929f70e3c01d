/*
 * Runnable that shares the given Bundle to QQ through the info screen's static qqShare and reports
 * the outcome to a ShareListener2.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;

class QqShareRunnable implements Runnable {
final SecondhandInfoUi owner;
private final Bundle args;

QqShareRunnable(SecondhandInfoUi context, Bundle args){
	owner=context;
	this.args = args; 
}
	@Override
	public void run() {
		SecondhandInfoUi.qqShare.shareToQQ(owner, args, new ShareListener2(this));
	}
}
