/*
 * Fills the rent form's photo grid from the shared PendingPhotos.bitmaps list, plus one
 * add-picture tile at the end. loadPictures decodes pending paths on a background thread. That
 * thread posts to refreshHandler, so notifyDataSetChanged runs on the handler's thread.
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

public class RentPicAdapter extends BaseAdapter {
	final RentUi rentUi;
	private Context context;

	public RentPicAdapter(RentUi rentUi, Context c) {
		this.rentUi = rentUi;
		this.context = c;
	}

	@SuppressLint("HandlerLeak")
	Handler refreshHandler = new RentPicRefreshHandler(this);

	public void refresh() {
		loadPictures();
	}

	public void loadPictures() {
		new Thread(new RentPicLoadRunnable(this)).start();
	}

	@Override
	public int getCount() {
		// One extra slot holds the add tile. For example, with 2 bitmaps the count is 3 and
		// position 2 is the tile.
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
		ImageView image = new ImageView(context);
		int width = rentUi.screenWidth6 / 5;
		AbsListView.LayoutParams p = new AbsListView.LayoutParams(width, width);
		image.setLayoutParams(p);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		Bitmap bm;
		if (position == PendingPhotos.bitmaps.size()) {
			bm = BitmapFactory.decodeResource(rentUi.getResources(),
					R.drawable.addpic);
			// With four photos already present, the add tile falls at position 4 and is hidden.
			if (position == 4) {
				image.setVisibility(View.GONE);
			}
		} else {
			bm = PendingPhotos.bitmaps.get(position);
		}
		image.setImageBitmap(bm);
		return image;
	}
}
