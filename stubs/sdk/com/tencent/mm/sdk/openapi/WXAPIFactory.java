// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which cannot be had here; it answers as an installed WeChat app would.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.UUID;

public class WXAPIFactory {
	// sendReq answers at once with ERR_OK by starting the app's wxapi.WXEntryActivity, as WeChat does.
	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String appId) { return true; }
			public boolean sendReq(BaseReq req) {
				BaseResp resp;
				if (req instanceof SendAuth.Req) {
					SendAuth.Resp auth = new SendAuth.Resp(new Bundle());
					auth.code = UUID.randomUUID().toString().replace("-", "");
					auth.state = ((SendAuth.Req) req).state;
					resp = auth;
				} else {
					resp = response(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);
				}
				resp.errCode = BaseResp.ErrCode.ERR_OK;
				resp.transaction = req.transaction;
				Bundle extras = new Bundle();
				resp.toBundle(extras);
				context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
						.putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				return true;
			}
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				Bundle extras = intent.getExtras();
				if (extras == null || !extras.containsKey("type")) return false;
				int type = extras.getInt("type");
				BaseResp resp = type == ConstantsAPI.COMMAND_SENDAUTH ? new SendAuth.Resp(extras) : response(type);
				resp.fromBundle(extras);
				handler.onResp(resp);
				return true;
			}
			// Both answers are fixed at true in this stub, whereas the real SDK checks whether
			// WeChat is installed on the device and supports the API.
			public boolean isWXAppInstalled() { return true; }
			public boolean isWXAppSupportAPI() { return true; }
		};
	}

	private static BaseResp response(final int type) {
		return new BaseResp() {
			public int getType() { return type; }
		};
	}
}
