/*
 * Click handler that closes the search phone list screen it holds by calling its closeSelf method.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {
final SearchPhoneListUi owner;

BackClickListener(SearchPhoneListUi context){
	owner=context;
}

@Override
public void onClick(View v) {
	// 返回方法
	owner.closeSelf();

}
}
