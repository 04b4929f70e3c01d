package com.lw.xiaocheng.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdHelper {
	private final Context context;

	public DeviceIdHelper(Context c) {
		this.context = c;
	}

	/** The device's ANDROID_ID, cut to the 30 characters the splash table holds. */
	public String getDeviceId() {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// ANDROID_ID can be null; the empty string spares callers a null check.
		if (id == null) {
			id = "";
		}
		return id.length() > 30 ? id.substring(0, 30) : id;
	}
}
