package com.lw.xiaocheng.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

public final class HttpUtil {
	/** The active network's ConnectivityManager type, or -1 when there is none. */
	public static int getNetworkType(Context c) {
		NetworkInfo info = activeNetwork(c);
		// -1 lies outside ConnectivityManager's TYPE_ constants, so callers can tell when there is
		// no network.
		return info == null ? -1 : info.getType();
	}

	/** The active network's extra info (the APN name on mobile), upper-cased, or null. */
	public static String getNetworkExtraInfo(Context c) {
		NetworkInfo info = activeNetwork(c);
		if (info == null || info.getExtraInfo() == null) {
			return null;
		}
		return info.getExtraInfo().toUpperCase();
	}

	public static String readEntityToString(HttpEntity e) throws IOException {
		// UTF-8 is used only when the entity declares no charset of its own.
		return EntityUtils.toString(e, "UTF-8");
	}

	private static NetworkInfo activeNetwork(Context c) {
		ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager is treated the same as no active network.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}
}
