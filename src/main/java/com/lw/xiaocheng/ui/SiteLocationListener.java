package com.lw.xiaocheng.ui;

import com.baidu.location.BDLocation;
import com.lw.xiaocheng.util.DeviceIdHelper;

import java.util.HashMap;

public class SiteLocationListener implements
		com.baidu.location.d {
	final SiteListUi ui;

	public SiteLocationListener(SiteListUi ui) {
		this.ui = ui;
	}

	@Override
	public void a(BDLocation location) {
		String deviceid = new DeviceIdHelper(ui.getContext()).getDeviceId();

		HashMap<String, String> params = new HashMap<String, String>();
		if (location != null) {
			// 161 is the network location success code
			if (location.e() != 161) {
				ui.showToast("定位失败");
				params.put("location", "0");
				params.put("deviceid", deviceid);
				ui.requestWithMap(1001,
						"/Site/getSiteList", params);
			} else {
				ui.showToast("定位成功" + location.f() + location.g()
						+ location.h());

				params.put("province", location.f());
				params.put("city", location.g());
				params.put("district", location.h());
				params.put("location", "1");
				params.put("deviceid", deviceid);
				ui.requestWithMap(1001,
						"/Site/getSiteList", params);
			}
		}
	}
}
