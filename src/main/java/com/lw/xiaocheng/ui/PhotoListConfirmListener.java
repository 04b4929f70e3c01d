/*
 * Confirm handler that appends the grid's selected paths to `PendingPhotos.paths`, reports
 * `RESULT_OK` and closes the list screen.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.util.PendingPhotos;

class PhotoListConfirmListener implements OnClickListener{
	final PhotoListUi ui;
	PhotoListConfirmListener(PhotoListUi _ui){ui=_ui;}
	@Override
	public void onClick(View arg0) {
		// Appends to the existing paths rather than replacing them, so earlier entries are kept
		// and a path already present is added again.
		for(String path:ui.gridAdapter.getSelectedPaths()){
			PendingPhotos.paths.add(path);
		}
		Intent returnValue=new Intent();
		ui.setResult(Activity.RESULT_OK, returnValue);
		ui.closeSelf();
	}
}
