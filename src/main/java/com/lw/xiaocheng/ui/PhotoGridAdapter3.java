/*
 * Grid adapter that shows the thumbnails held in the static PendingPhotos.bitmaps list, followed
 * by one add-picture tile. loadPhotos starts a background PhotoLoadTask2, which fills that list
 * and sends messages to this adapter's handler. The handler, a PhotoGridHandler3, then tells
 * ui.photoAdapter to redraw on the thread that built this adapter.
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

public class PhotoGridAdapter3 extends BaseAdapter {
	
	final SellhouseUi ui;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new PhotoGridHandler3(this);
	private Context context;
	
	public PhotoGridAdapter3(SellhouseUi ui, Context context) {
		
		this.ui = ui;
		
		this.context = context;
		
	}
	
	public void reload() {
		
		loadPhotos();
	}
	
	public void loadPhotos() {
	
		new Thread(new PhotoLoadTask2(this)).start();

	}
	
	@Override
	public int getCount() {
		// The one item beyond the loaded bitmaps is the add tile, so an empty list still gives a
		// count of 1.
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
	public View getView(int index, View view, ViewGroup group) {
	
		ImageView imageView = new ImageView(context);
		
		// Each tile is a square one fifth of ui.screenWidth8 wide. For example, a value of 1080
		// gives 216.
		int width = ui.screenWidth8.intValue() / 5;
		
		imageView.setLayoutParams(new AbsListView.LayoutParams(width, width));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		Bitmap bitmap;	
		if (index == PendingPhotos.bitmaps.size()) {
			//当前位置是最后一个，即用户添加的位置，显示默认的添加图标
			
			bitmap = BitmapFactory.decodeResource(ui.getResources(),  R.drawable.addpic);
			//当显示的图片项达4个时，隐藏添加图标
			if (index == 4) {
				
				// The add tile sits at index 4 only when four bitmaps are loaded, and in that case
				// it is hidden. At any other count it stays visible.
				imageView.setVisibility(View.GONE);
			}
		}
		else {
	
			//当前位置不是最后一个，显示图片
			bitmap = PendingPhotos.bitmaps.get(index);
		}
		
		imageView.setImageBitmap(bitmap);
		
		return imageView;
		
	}
}
