// Stand-in for the QQ connect SDK (com.tencent.tauth / com.tencent.connect), which cannot be had here; it signs in a local test identity.
// Completes with the test user's nickname when the token is signed in, else with an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		if (token.accessToken == null) {
			listener.onError(new UiError(-1, "not signed in", null));
			return;
		}
		try {
			listener.onComplete(new JSONObject().put("nickname", QQToken.testId()));
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage(), null));
		}
	}
}
