// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which cannot be had here; it answers as an installed WeChat app would.
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {
	public static class Req extends BaseReq {
		public String scope;
		public String state;
	}

	public static class Resp extends BaseResp {
		public String code;
		public String state;

		public Resp(Bundle bundle) {
			fromBundle(bundle);
		}

		public int getType() {
			return ConstantsAPI.COMMAND_SENDAUTH;
		}

		public void toBundle(Bundle bundle) {
			super.toBundle(bundle);
			bundle.putString("code", code);
			bundle.putString("state", state);
		}

		public void fromBundle(Bundle bundle) {
			super.fromBundle(bundle);
			code = bundle.getString("code");
			state = bundle.getString("state");
		}
	}
}
