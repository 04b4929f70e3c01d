/*
 * Click handler that closes the phone type list screen it holds by calling closeSelf on it.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener2 implements OnClickListener {
final SearchPhoneTypeListUi owner;

BackClickListener2(SearchPhoneTypeListUi context){
	owner=context;
}

@Override
public void onClick(View v) {
	// 返回方法
	owner.closeSelf();

}
}
