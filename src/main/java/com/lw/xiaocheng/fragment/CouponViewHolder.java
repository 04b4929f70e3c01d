/*
 * Holds the child views of one coupon row; CouponAdapter.getView looks them up once and keeps the
 * holder in the row's tag, so recycled rows skip findViewById.
 */
package com.lw.xiaocheng.fragment;

import android.widget.ImageView;
import android.widget.TextView;

public final class CouponViewHolder{
	
	ImageView icon;
	TextView statusText;
	TextView titleText;
	TextView biaodiText;
	TextView nickText;
	TextView createTimeText;
	TextView commentNumText;
	
	final CouponAdapter adapter;
	public CouponViewHolder(CouponAdapter a){
		this.adapter = a;
	}
	
}
