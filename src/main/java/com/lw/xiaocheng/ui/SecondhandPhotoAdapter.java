/*
 * Grid adapter for the photos pending in PendingPhotos.bitmaps, plus one trailing cell that shows
 * the add-picture image. loadPhotos runs SecondhandPhotoLoadTask on a new thread. That task
 * decodes the pending paths and messages this adapter's handler, which calls notifyDataSetChanged
 * on the thread that built the adapter.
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

public class SecondhandPhotoAdapter extends BaseAdapter {
	
	final SecondhandUi ownerUi;
	@SuppressLint("HandlerLeak")
	Handler handler = new SecondhandPhotoAdapterHandler(this);

    private Context context;  
    
    public SecondhandPhotoAdapter(SecondhandUi activity,Context context) {
    	this.ownerUi=activity;
        this.context = context; 
    }
    
    public void refresh(){
    	loadPhotos();
    }
    
    public void loadPhotos(){
		SecondhandPhotoLoadTask task=new SecondhandPhotoLoadTask(SecondhandPhotoAdapter.this);
		Thread thread=new Thread(task);
		thread.start();
    }
	
	@Override
	public int getCount() {
		// One extra cell holds the add button. For example, two photos give a count of 3, and
		// position 2 shows addpic.
		return PendingPhotos.bitmaps.size()+1;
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
		// A new ImageView is made on every call, and convertView is not reused.
		ImageView img=new ImageView(this.context);
		// Each cell is (screenWidth)/5 pixels on a side.
		img.setLayoutParams( new AbsListView.LayoutParams((ownerUi.screenWidth)/5,(ownerUi.screenWidth)/5));
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		
		Bitmap bitmap = null;
		
		//添加按钮放在最后的块中
		if(position==PendingPhotos.bitmaps.size()){
			bitmap = BitmapFactory.decodeResource(ownerUi.getResources(), R.drawable.addpic);
			//已有4张图片时隐藏添加按钮
			if(position==4){
				img.setVisibility(View.GONE);
			}
		}else{
			bitmap=PendingPhotos.bitmaps.get(position);
		}
		
		img.setImageBitmap(bitmap);
		
		return img;
	}

}
