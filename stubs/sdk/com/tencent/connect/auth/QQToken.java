// Stand-in for the QQ connect SDK (com.tencent.tauth / com.tencent.connect), which cannot be had here; it signs in a local test identity.
package com.tencent.connect.auth;

// Holds the signed-in identity; the test user's id is the system property xiaocheng.qq.testid.
public class QQToken {
	public String openId;
	public String accessToken;

	public static String testId() {
		return System.getProperty("xiaocheng.qq.testid", "qqtest");
	}
}
