/*
 * Caches one share grid cell's icon and label views, so recycled cells skip findViewById.
 */
package com.lw.xiaocheng.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ShareViewHolder {
    final XiaochengQRCodeShareAdapter adapter;

    ShareViewHolder(XiaochengQRCodeShareAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView imageView;
    TextView textView;
}
