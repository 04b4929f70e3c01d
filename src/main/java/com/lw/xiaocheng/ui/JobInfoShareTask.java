/*
 * Runnable that starts a QQ share of args from the page, with a JobInfoShareCallback handling the
 * result.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;

class JobInfoShareTask implements Runnable{

	final JobInfoUi ui;
    private final Bundle args;

	JobInfoShareTask(JobInfoUi Ui,Bundle network){
		this.ui=Ui;
		this.args=network;
	}
	public void run() {
		JobInfoUi.qqListener.shareToQQ(ui, args, new JobInfoShareCallback(this));
	}
	

}
