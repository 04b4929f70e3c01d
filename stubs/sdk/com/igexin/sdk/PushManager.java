// Stand-in for the Getui push SDK (com.igexin.sdk), which cannot be had here; it hands a local client id to the app's receiver.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
	private static final PushManager instance = new PushManager();

	public static PushManager getInstance() {
		return instance;
	}

	// Broadcasts the client id (action 10002) to the app's receiver, a stable id made from the package name.
	public void initialize(Context context) {
		Intent intent = new Intent("com.igexin.sdk.action.PUSH_MESSAGE").setPackage(context.getPackageName());
		intent.putExtra("action", 10002);
		intent.putExtra("clientid", UUID.nameUUIDFromBytes(("getui:" + context.getPackageName()).getBytes()).toString().replace("-", ""));
		context.sendBroadcast(intent);
	}
}
