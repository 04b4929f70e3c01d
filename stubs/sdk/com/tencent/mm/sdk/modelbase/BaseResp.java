// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which cannot be had here; it answers as an installed WeChat app would.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;
	public String transaction;

	public abstract int getType();

	public void toBundle(Bundle bundle) {
		bundle.putInt("type", getType());
		bundle.putInt("errCode", errCode);
		bundle.putString("transaction", transaction);
	}

	public void fromBundle(Bundle bundle) {
		errCode = bundle.getInt("errCode");
		transaction = bundle.getString("transaction");
	}
}
