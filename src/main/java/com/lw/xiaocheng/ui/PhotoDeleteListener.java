/*
 * Delete handler for the photo pager. Deleting the last remaining page clears the shared
 * `PendingPhotos` state and returns. Otherwise the current photo is removed from the screen's
 * parallel lists and the pager is rebuilt.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.util.PendingPhotos;

class PhotoDeleteListener implements OnClickListener{
	final PhotoUi ui;
	PhotoDeleteListener(PhotoUi _ui){ui=_ui;}
	@Override
	public void onClick(View arg0) {
		// With one page left, nothing would remain to show, so the shared lists are emptied and
		// the screen closes with `RESULT_OK`.
		if(ui.pageViews.size()==1){
			PendingPhotos.bitmaps.clear();
			PendingPhotos.paths.clear();
			PendingPhotos.index = 0;
			Intent it = new Intent();
			ui.setResult(Activity.RESULT_OK, it);
			ui.finish();
		}else{
			// Takes the file name without its extension, e.g. "/sd/pics/a1.jpg" gives "a1". The
			// path needs a '.' after its last '/'. This runs before the removals, which shift the
			// indices.
			String name=ui.paths.get(ui.pageIndex).substring(ui.paths.get(ui.pageIndex).lastIndexOf("/")+1,ui.paths.get(ui.pageIndex).lastIndexOf("."));
			// `bitmaps`, `paths` and `pageViews` are removed at the same `pageIndex`, which keeps
			// the three lists in step.
			ui.bitmaps.remove(ui.pageIndex);
			ui.paths.remove(ui.pageIndex);
			ui.selectedList.add(name);
			--ui.initialIndex;
			// Child views are dropped first so the adapter can re-add pages from the trimmed list.
			// Because `getItemPosition` returns `POSITION_NONE`, every page is recreated.
			ui.photoPager.removeAllViews();
			ui.pageViews.remove(ui.pageIndex);
			ui.pagerAdapter.setPages(ui.pageViews);
			ui.pagerAdapter.notifyDataSetChanged();
		}
	}
}
