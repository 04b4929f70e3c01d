/*
 * Click handler that opens the PhoneNewUi page from the search phone list screen it was built
 * with.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class AddClickListener implements OnClickListener {
final SearchPhoneListUi owner;

AddClickListener(SearchPhoneListUi context){
	owner=context;
}

@Override
public void onClick(View v) {
	owner.openPage(PhoneNewUi.class);
}

}
