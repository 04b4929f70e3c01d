/*
 * Grid adapter for pending photos: one square cell per bitmap in PendingPhotos.bitmaps, then one
 * add-picture cell. refresh and loadImages start ImageLoadTask2 on a new thread. WbuyImageHandler
 * then notifies the screen's photoAdapter as photos arrive. getView ignores convertView and builds
 * a fresh ImageView on each call.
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

public class WbuyImageAdapter extends BaseAdapter {
    final WbuyUi ui;
    private Context context;

    public WbuyImageAdapter(WbuyUi ui, Context context) {
        this.ui = ui;
        this.context = context;
    }

    @SuppressLint("HandlerLeak")
	Handler handler = new WbuyImageHandler(this);

    public void refresh() {
        loadImages();
    }

    public void loadImages() {
        new Thread(new ImageLoadTask2(this)).start();
    }

    @Override
    public int getCount() {
        // The extra slot is the add-picture cell, so with no bitmaps the grid shows only that
        // cell.
        return PendingPhotos.bitmaps.size() + 1;
    }

    @Override
    public Object getItem(int arg0) {

        return null;
    }

    @Override
    public long getItemId(int arg0) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView pic = new ImageView(context);

        // Square cells one fifth of screenWidth wide; for example 1080 gives 216 pixels.
        int imageViewHeight = ui.screenWidth / 5;

        pic.setLayoutParams(new AbsListView.LayoutParams(imageViewHeight,
                imageViewHeight));
        pic.setScaleType(ImageView.ScaleType.FIT_XY);
        Bitmap photo;
        if (position == PendingPhotos.bitmaps.size()) {
            photo = BitmapFactory.decodeResource(ui.getResources(),
                    R.drawable.addpic);
            // Position 4 is the add cell only when four bitmaps are already loaded, so the add
            // cell is hidden once four photos are shown.
            if (position == 4) {
                pic.setVisibility(View.GONE);
            }
        } else {
            photo = PendingPhotos.bitmaps.get(position);
        }
        pic.setImageBitmap(photo);

        return pic;
    }
    
}
