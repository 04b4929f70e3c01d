/*
 * Grid adapter for the praise form's photos that shows every bitmap in the shared PendingPhotos
 * list plus one trailing add-photo tile. loadImages starts a background ImageLoadTask that decodes
 * pending paths into that list. The task sends what = 1 messages to the handler, which calls
 * notifyDataSetChanged on the screen's photoAdapter.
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

public class PhotoGridAdapter2 extends BaseAdapter
{
	@SuppressLint("HandlerLeak")
	Handler handler = new PhotoGridHandler2(this);	
	
	private Context context;
	final PraiseUi ui;
	
	// 构造数据源
	public PhotoGridAdapter2(PraiseUi praiseUi, Context context)
	{
		super();
		ui = praiseUi;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		// The extra slot is the add tile, so with no photos the count is 1, and with three photos
		// it is 4.
		return(PendingPhotos.bitmaps.size() + 1);
	}

	@Override
	public Object getItem(int position) {
		return(null);
	}

	@Override
	public long getItemId(int position) {
		return(0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView iv = new ImageView(context);
		
		// 设置单张图片的大小
		iv.setLayoutParams(new AbsListView.LayoutParams(ui.screenWidth5/5, ui.screenWidth5/5));
		
		// 填充方式为铺满，不要按比例缩放
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// 若是最后一个，则为添加图标，否则为图片
		Bitmap bm = null;
		if (position == PendingPhotos.bitmaps.size()) {
			bm = BitmapFactory.decodeResource(ui.getResources(), R.drawable.addpic);
			// With four photos the add tile lands at position 4 and is hidden, so at most four
			// photos can be added through the grid.
			if (position == 4) {
				iv.setVisibility(View.GONE);
			}
		} else {
			bm = PendingPhotos.bitmaps.get(position);
		}
		
		iv.setImageBitmap(bm);

		return(iv);
	}
	
	// 刷新适配器
	public void refresh() {
		loadImages();
	}
	
	// 加载图片线程
	public void loadImages() {
		Thread imgLoadThread = new Thread(new ImageLoadTask(this));
		imgLoadThread.start();
	}
}
