/*
 * Shows the pending coupon photos as square grid cells, followed by an add cell. Calling refresh
 * or loadPhotos starts a new CouponPhotoLoader thread. That thread decodes pending paths into
 * PendingPhotos.bitmaps and messages this adapter's handler. The handler then calls
 * notifyDataSetChanged on the owner's photoAdapter so the grid redraws.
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

/**
 * Grid adapter over PendingPhotos.bitmaps plus one trailing add-picture cell.
 */
public class CouponPhotoAdapter extends BaseAdapter {
	final CouponUi owner;

	public CouponPhotoAdapter(CouponUi ui, Context context) {
		owner = ui;
		this.context = context;
	}

	/**
	 * A Handler built with no Looper argument is bound to the thread that creates the adapter, so
	 * messages sent from the loader thread are handled there.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CouponPhotoHandler(
			this);

	public void refresh() {
		loadPhotos();
	}

	public void loadPhotos() {
		Thread th = new Thread(new CouponPhotoLoader(this));
		th.start();
	}

	@Override
	public int getCount() {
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

	private Context context;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Bitmap result = null;
		ImageView imageView = new ImageView(context);
		// Each cell is a square whose side is a fifth of owner.screenWidth2, so a width of 1080
		// gives 216-pixel cells. A new ImageView is built on every call and convertView is
		// ignored.
		int w = owner.screenWidth2 / 5;
		imageView.setLayoutParams(new AbsListView.LayoutParams(w, w));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		if (position == PendingPhotos.bitmaps.size()) {
			// 如果是最后一个，则用资源文件的图标显示
			result = BitmapFactory.decodeResource(owner.getResources(),
					R.drawable.addpic);

			// With four photos the count is 5, so position 4 is the add cell and it is hidden. The
			// grid then offers no way to add a fifth photo.
			if (position == 4) {
				imageView.setVisibility(View.GONE);
			}

		} else {
			result = (Bitmap) PendingPhotos.bitmaps.get(position);
		}
		imageView.setImageBitmap(result);
		return imageView;
	}

}
