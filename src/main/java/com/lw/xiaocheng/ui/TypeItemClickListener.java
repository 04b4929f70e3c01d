/*
 * Opens PhoneListUi for the tapped phone type, passing the screen's current searchContent and that
 * type's id as searchkey and typeid.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lw.xiaocheng.model.PhoneTypeList;

class TypeItemClickListener implements OnItemClickListener{
final SearchPhoneTypeListUi owner;

TypeItemClickListener(SearchPhoneTypeListUi context){
	owner=context;
}

@Override
public void onItemClick(AdapterView<?> arg0, View arg1, int position,
		long arg3) {
	// Reads owner.types directly by position, since the adapter's getItem returns null.
	PhoneTypeList info=(PhoneTypeList) owner.types.get(position);
	String strAk=info.getTid();
	Bundle bundle=new Bundle();
	bundle.putString("searchkey", owner.searchContent);
	bundle.putString("typeid", strAk);
	//跳转电话列表信息页面
	owner.openPage(PhoneListUi.class, bundle);	
}

}
