/*
 * Holds a grid cell's ImageView; it is stored in the cell's tag so getView can reuse it.
 */
package com.lw.xiaocheng.ui;

import android.widget.ImageView;

class ImageViewHolder
{
    final ImageGridAdapter owner;
    public ImageView imageView;

    ImageViewHolder(ImageGridAdapter owner)
    {
        super();
        this.owner = owner;
    }
}
