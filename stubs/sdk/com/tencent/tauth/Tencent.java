// Stand-in for the QQ connect SDK (com.tencent.tauth / com.tencent.connect), which cannot be had here; it signs in a local test identity.
// Login signs in the local test user at once and completes with its openid, access_token and expires_in.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
	private final QQToken token = new QQToken();

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		String id = QQToken.testId();
		setOpenId(hex("openid:" + id));
		setAccessToken(hex("token:" + id), "7776000");
		try {
			listener.onComplete(new JSONObject().put("openid", token.openId)
					.put("access_token", token.accessToken).put("expires_in", "7776000"));
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage(), null));
		}
		return 0;
	}

	private static String hex(String seed) {
		return UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "").toUpperCase();
	}

	public void logout(Context context) {
		setOpenId(null);
		setAccessToken(null, null);
	}

	public void setOpenId(String openId) {
		token.openId = openId;
	}

	/**
	 * expiresIn is ignored in this stub, unlike the SDK, which records the token's expiry.
	 */
	public void setAccessToken(String token, String expiresIn) {
		this.token.accessToken = token;
	}

	public QQToken getQQToken() {
		return token;
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
