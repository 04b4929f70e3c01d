package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialler with the given number, for the call buttons of the info pages.
 */
class CallClickListener implements View.OnClickListener {
	final Activity owner;
	private final String linktel;

	CallClickListener(Activity owner, String linktel) {
		this.owner = owner;
		this.linktel = linktel;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + linktel));
		owner.startActivity(intent);
	}
}
