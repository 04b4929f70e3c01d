// Stand-in for the QQ connect SDK (com.tencent.tauth / com.tencent.connect), which cannot be had here; it signs in a local test identity.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {
	private final QQToken token = new QQToken();

	public static QQAuth createInstance(String appId, Context context) {
		return new QQAuth();
	}

	public QQToken getQQToken() {
		return token;
	}
}
