/*
 * Confirm handler that publishes the photo screen's state to the static `PendingPhotos` fields,
 * reports `RESULT_OK` and finishes.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.util.PendingPhotos;

class PhotoConfirmListener implements OnClickListener{
	final PhotoUi ui;
	PhotoConfirmListener(PhotoUi _ui){ui=_ui;}
	@Override
	public void onClick(View arg0) {
		// Assigns list references rather than copying them, so `PendingPhotos` shares these lists
		// with `ui`.
		PendingPhotos.bitmaps=ui.bitmaps;
		PendingPhotos.paths=ui.paths;
		PendingPhotos.index=ui.initialIndex;
		// The result intent has no extras; the caller reads the data from `PendingPhotos`.
		Intent returnValue=new Intent();
		ui.setResult(Activity.RESULT_OK,returnValue);
		ui.finish();
	}
}
