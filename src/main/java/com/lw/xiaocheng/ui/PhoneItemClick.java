/*
 * Opens PhoneInfoUi for the phone entry at the position fixed when this listener was built,
 * copying its id, title, linktel, address and praise into the Bundle.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.model.PhoneList;

class PhoneItemClick implements OnClickListener {
final PhoneListAdapter owner;
private final int position;

PhoneItemClick(PhoneListAdapter context, int position){
	owner=context;
	this.position = position;  
}

@Override
public void onClick(View v) {
	// The entry is read from the screen's phones list at click time, since the adapter's getItem
	// returns null.
	PhoneList info=(PhoneList) owner.owner.phones.get(position);
	String id=info.getId();
	String title=info.getTitle();
	String linktel=info.getLinktel();
	String address=info.getAddress();
	String praise=info.getPraise();
	Bundle bundle=new Bundle();
	bundle.putString("infoId", id);
	bundle.putString("infoTitle",title);
	bundle.putString("infoLinktel",linktel);
	bundle.putString("infoAddress",address);
	bundle.putString("infoPraise", praise);
	// 跳转电话信息页面
	owner.owner.openPage(PhoneInfoUi.class, bundle);
}

}
