/*
 * Click handler that opens the PhoneNewUi page from the phone type list screen passed to its
 * constructor.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class AddClickListener2 implements OnClickListener{
final SearchPhoneTypeListUi owner;

	AddClickListener2(SearchPhoneTypeListUi context){
		owner=context;
	}

	@Override
	public void onClick(View v) {
		owner.openPage(PhoneNewUi.class);	
	}

}
