/*
 * Click handler for one grid cell: it passes the adapter's full comma-separated path list and the
 * clicked position to PhotoViewUi, so the viewer starts at that picture.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class ImageItemClickListener implements View.OnClickListener {
    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putString("picpath", adapter.picPath);
        bundle.putInt("indicator_pos", position);
        adapter.owner.openPage(PhotoViewUi.class, bundle);
    }

    final ImageGridAdapter adapter;

    private final int position;

     ImageItemClickListener(ImageGridAdapter adapter, int position)
    {
        super();
        this.adapter = adapter;
        this.position = position;
    }
}
