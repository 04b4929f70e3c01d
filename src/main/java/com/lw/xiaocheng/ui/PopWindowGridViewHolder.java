/*
 * Cell holder that caches the icon and title views of one pop window grid cell for reuse by
 * `PopWindowGridAdapter`.
 */
package com.lw.xiaocheng.ui;

import android.widget.ImageView;
import android.widget.TextView;

class PopWindowGridViewHolder
{
	final PopWindowGridAdapter owner;
    ImageView image;
    TextView title;
    PopWindowGridViewHolder(PopWindowGridAdapter _ui){owner=_ui;}
};
