/*
 * Shows the pictures waiting to be attached to a post, read from the static PendingPhotos.bitmaps,
 * plus one add-picture cell at the end. loadData starts PhotoLoadTask on a new thread, which
 * decodes pending paths and sends message 1 to the handler. The handler then notifies ModuleUi's
 * photoAdapter on the thread that created it.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.PendingPhotos;

public class PhotoGridAdapter extends BaseAdapter {

	private Context context; // 运行上下文
	final ModuleUi owner;
	/**
	 * The handler is bound to the thread that builds the adapter, so its messages run there; the
	 * lint warning about a non-static handler is suppressed.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new PhotoGridHandler(this);

	public PhotoGridAdapter(ModuleUi owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	public void refresh() {
		this.loadData();
	}
	public void loadData() {
		new Thread(new PhotoLoadTask(this)).start();
	}


	@Override
	public int getCount() {
		// The extra one is the add cell, so with no bitmaps the grid has one cell.
		return PendingPhotos.bitmaps.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new ImageView is made on every call; convertView is never reused.
		ImageView imageview = new ImageView(context);
		// Cells are square, a fifth of the screen width; for example, 1080 px gives 216 px.
		int h = owner.screenWidth / 5;
		imageview.setLayoutParams(new AbsListView.LayoutParams(h, h));

		imageview.setScaleType(ImageView.ScaleType.FIT_XY);

		Bitmap bitmap = null;
		if (position == PendingPhotos.bitmaps.size()) {
			bitmap = BitmapFactory.decodeResource(owner.getResources(),
					R.drawable.addpic);
			// With four pending pictures, the add cell falls at position 4 and is hidden, so no
			// fifth picture can be added from the grid.
			if (position == 4) {
				imageview.setVisibility(View.GONE);
			}
		} else {
			bitmap = PendingPhotos.bitmaps.get(position);
		}

		imageview.setImageBitmap(bitmap);

		return imageview;
	}

}
