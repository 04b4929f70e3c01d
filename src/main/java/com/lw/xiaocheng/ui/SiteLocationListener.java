/*
 * Responds to a location fix by requesting the site list as request 1001, along with the device
 * id. A fix of type 161 also sends province, city and district with location "1". Any other type
 * sends location "0" only. A null location sends nothing.
 */
package com.lw.xiaocheng.ui;

import com.baidu.location.BDLocation;
import com.lw.xiaocheng.util.DeviceIdHelper;

import java.util.HashMap;

public class SiteLocationListener implements
		com.baidu.location.BDLocationListener {
	final SiteListUi ui;

	public SiteLocationListener(SiteListUi ui) {
		this.ui = ui;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// The device id is read before the null check, so it is computed even when the fix is
		// null.
		String deviceid = new DeviceIdHelper(ui.getContext()).getDeviceId();

		HashMap<String, String> params = new HashMap<String, String>();
		if (location != null) {
			// 161 is the network location success code
			if (location.getLocType() != 161) {
				ui.showToast("定位失败");
				params.put("location", "0");
				params.put("deviceid", deviceid);
				ui.requestWithMap(1001,
						"/Site/getSiteList", params);
			} else {
				// The toast joins province, city and district with no separators.
				ui.showToast("定位成功" + location.getProvince() + location.getCity()
						+ location.getDistrict());

				params.put("province", location.getProvince());
				params.put("city", location.getCity());
				params.put("district", location.getDistrict());
				params.put("location", "1");
				params.put("deviceid", deviceid);
				ui.requestWithMap(1001,
						"/Site/getSiteList", params);
			}
		}
	}
}
