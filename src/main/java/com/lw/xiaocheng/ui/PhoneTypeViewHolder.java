/*
 * Row holder that caches a row's title view so `getView` in `PhoneTypeAdapter2` can reuse recycled
 * rows without searching the view tree again.
 */
package com.lw.xiaocheng.ui;

import android.widget.TextView;

public final  class PhoneTypeViewHolder {
	final PhoneTypeAdapter2 owner;
	public TextView title;
	public PhoneTypeViewHolder(PhoneTypeAdapter2 _ui){owner=_ui;}
}
