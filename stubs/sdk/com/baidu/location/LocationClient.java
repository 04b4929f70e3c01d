// Stand-in for the Baidu location SDK (com.baidu.location), which cannot be had here; it has no fix unless system properties name the place.
// requestLocation hands each registered listener, on the main thread, a location: type 161 with
// the place named by the system properties xiaocheng.location.province/city/district when all
// three are set, else type 62 (no fix could be made).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
	}

	public int requestLocation() {
		String province = System.getProperty("xiaocheng.location.province");
		String city = System.getProperty("xiaocheng.location.city");
		String district = System.getProperty("xiaocheng.location.district");
		boolean fix = province != null && city != null && district != null;
		final BDLocation location = new BDLocation(fix ? 161 : 62, province, city, district);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (BDLocationListener listener : listeners) {
					listener.onReceiveLocation(location);
				}
			}
		});
		return 0;
	}
}
