/*
 * Handles push broadcasts by their action code. For action 10001, the payload bytes are read as
 * JSON. Its infotype picks one of three detail screens, which opens with the infoid. An unknown
 * type opens nothing. When there is no payload, the splash screen opens. For action 10002, the
 * client id is stored in private preferences, along with a flag that says whether it differs from
 * the one stored before.
 */
package com.lw.xiaocheng.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.ui.CouponInfoUi;
import com.lw.xiaocheng.ui.ModuleInfoUi;
import com.lw.xiaocheng.ui.PraiseInfoUi;
import com.lw.xiaocheng.ui.SplashUi;

import org.json.JSONObject;

public class PushMsgReceiver extends BroadcastReceiver {
	/**
	 * Kept as fields, but only used within a single 10002 call.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle data = intent.getExtras();
		String info = null;
		String id = null;

		LogUtils.d("PushMsgReceiver", "onReceive() action=" + data.getInt("action"));

		switch (data.getInt("action")) {
			case 10001:
				try {
					// 输出接收到的消息
					byte[] payload = data.getByteArray("payload");
					if (payload != null) {
						String dataString = new String(payload);
						LogUtils.d("PushMsgReceiver", "onReceive()  payload data=" + dataString);
						// Malformed JSON or a missing infotype or infoid key throws. The catch
						// then leaves the switch, so neither a detail screen nor the splash opens.
						JSONObject jsonObject = new JSONObject(dataString);
						if(jsonObject != null) {
							info = jsonObject.getString("infotype");
							id = jsonObject.getString("infoid");
						}
					}

					LogUtils.d("PushMsgReceiver", "onReceive()  infotype="+info+" infoid="+id);

					if(info != null){
						Intent intentActivity = new Intent();

						if("moduleinfoui".equals(info)){

							intentActivity.setClass(context, ModuleInfoUi.class);
						} else if("couponinfoui".equals(info)){
							intentActivity.setClass(context, CouponInfoUi.class);
						} else if("praiseinfoui".equals(info)){
							intentActivity.setClass(context, PraiseInfoUi.class);
						} else {
							// This break leaves the whole switch. Since info is non-null, an
							// unknown type also skips the splash screen.
							break;
						}
						LogUtils.d("PushMsgReceiver", "start activity !!!");

						// NEW_TASK is needed to start an activity from a receiver's non-activity
						// context. CLEAR_TOP drops activities above an existing instance of the
						// target.
						intentActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
						intentActivity.setAction(Intent.ACTION_MAIN);
						intentActivity.addCategory(Intent.CATEGORY_LAUNCHER);
						Bundle bd = new Bundle();
						// The target screen gets the id under "infoId" and push=true to mark that
						// it was opened from a push.
						bd.putString("infoId", id);
						bd.putBoolean("push", true);
						intentActivity.putExtras(bd);

						context.startActivity(intentActivity);
					}

				} catch (Exception e) {
					e.printStackTrace();
					break;
				}

				// 消息中没有类型时打开启动页
				if (info == null) {
					// Reached with info null only when the payload was absent, because a parse
					// failure breaks out earlier.
					Intent intent2 = new Intent();
					Context app = context.getApplicationContext();
					intent2.setClass(app, SplashUi.class);
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
					intent2.setAction(Intent.ACTION_MAIN);
					intent2.addCategory(Intent.CATEGORY_LAUNCHER);
					app.startActivity(intent2);
				}
				break;

			case 10002:
				String cid = data.getString("clientid");

				LogUtils.d("PushMsgReceiver", "cid:"+cid);

				// Opens the private preferences file named "getuicid", which holds the last client
				// id and the change flag.
				prefs = context.getApplicationContext().getSharedPreferences("getuicid", context.MODE_PRIVATE);
				editor = prefs.edit();

				// cidchanged is true only for a non-null id that differs from the stored one. A
				// null id leaves the stored id untouched.
				String oldCid = prefs.getString("cid",null);
				if(cid != null) {
					if(!cid.equals(oldCid)) {
						editor.putBoolean("cidchanged",true);
						editor.putString("cid",cid);
					} else {
						editor.putBoolean("cidchanged",false);
					}
				} else {
					editor.putBoolean("cidchanged",false);
				}
				// commit writes synchronously on the receiver's thread, so the values are saved
				// before onReceive returns.
				editor.commit();
				break;

			default:
				break;
		}
	}
}
