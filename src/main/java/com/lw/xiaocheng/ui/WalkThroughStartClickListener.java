/*
 * Records that this device has seen the walkthrough by saving a Splash row with its device id and
 * num "1". It then replaces WalkThoughUi with SiteListUi.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.dao.SplashDao;
import com.lw.xiaocheng.model.Splash;
import com.lw.xiaocheng.util.DeviceIdHelper;

class WalkThroughStartClickListener implements View.OnClickListener {
	final WalkThoughUi walkThroughUi;

	WalkThroughStartClickListener(WalkThoughUi walkThroughUi) {
		this.walkThroughUi = walkThroughUi;
	}

	@Override
	public void onClick(View v) {
		String deviceid = new DeviceIdHelper(walkThroughUi.getContext()).getDeviceId();
		Splash splash = new Splash();
		splash.setDeviceid(deviceid);
		splash.setNum("1");
		SplashDao splashDao = new SplashDao(walkThroughUi.getContext());
		// The row is saved before navigating, so it exists by the time the page closes.
		splashDao.saveSplash(splash);
		walkThroughUi.openPageAndFinish(SiteListUi.class);
	}

}
