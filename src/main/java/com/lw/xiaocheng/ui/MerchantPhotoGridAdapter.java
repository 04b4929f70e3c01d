/*
 * Grid adapter for the merchant form's pending photos. It shows one cell per bitmap in the shared
 * PendingPhotos.bitmaps list plus a trailing add-picture cell. refresh and loadPhotos start a
 * BitmapLoaderTask thread that is handed this adapter and its handler.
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

public class MerchantPhotoGridAdapter extends BaseAdapter {
	final MerchantUi owner;
	@SuppressLint("HandlerLeak")
	Handler handler = new AdapterRefreshHandler(this);
	private Context context;
	
	public MerchantPhotoGridAdapter(MerchantUi merchantUi, Context context) {
		super();
		this.owner = merchantUi;
		this.context = context;
	}
	
	public void refresh() {
		loadPhotos();
	}

	public void loadPhotos() {
		new Thread(new BitmapLoaderTask(this)).start();
	}
	
	@Override
	public int getCount() {
		// There is one extra cell for the add button; for example, 3 pending photos give 4 cells.
		return PendingPhotos.bitmaps.size() + 1;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so a new ImageView is built on every call.
		ImageView image = new ImageView(context);
		
		// Cells are square at a fifth of width3, e.g. 1080 / 5 = 216.
		int width = owner.width3.intValue() / 5;
		image.setLayoutParams(new AbsListView.LayoutParams(width, width));
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		
		Bitmap bitmap;
		if (position == PendingPhotos.bitmaps.size()) {
			// 最后一个添加按钮
			bitmap = BitmapFactory.decodeResource(
					owner.getResources(), R.drawable.addpic);
			// With four pending photos the add cell falls at position 4 and is hidden, so no add
			// button shows once four photos are pending.
			if (position == 4) {
				image.setVisibility(View.GONE);// 最后一个设置gone消失
			}
		} else {
			bitmap =  PendingPhotos.bitmaps.get(position);
		}
		
		image.setImageBitmap(bitmap);

		return image;
	}

}
