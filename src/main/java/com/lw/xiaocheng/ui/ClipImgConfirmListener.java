/*
 * Captures the clip area and compresses it to JPEG. The bytes are returned to the caller under
 * "arrbyte" in a bundle stored as the intent extra "bitmap", with RESULT_OK, and the screen then
 * closes.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import java.io.ByteArrayOutputStream;

class ClipImgConfirmListener implements View.OnClickListener {

	final ClipImgUi activity;

	ClipImgConfirmListener(ClipImgUi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bitmap bitmap = activity.captureClipArea();
		bitmap = activity.compressBitmap(bitmap);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 60, output);
		// A quality-60 result over 100 KB is re-encoded at 80, 70, 60 and so on until it fits. For
		// example, 150 KB at 60 leads to a larger file at 80, then steps down.
		int options = 80;
		// Integer division means sizes up to 102,399 bytes count as 100 KB and pass.
		while ((output.toByteArray().length / 1024) > 100) {
			output.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
			options -= 10;
		}
		byte[] arrbyte = output.toByteArray();
		Bundle bundle = new Bundle();
		bundle.putByteArray("arrbyte", arrbyte);
		Intent intent = new Intent();
		intent.putExtra("bitmap", bundle);
		activity.setResult(Activity.RESULT_OK, intent);

		activity.closeSelf();
	}
}
