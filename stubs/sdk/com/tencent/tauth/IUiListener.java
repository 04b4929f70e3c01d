// Stand-in for the QQ connect SDK (com.tencent.tauth / com.tencent.connect), which cannot be had here; it signs in a local test identity.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
