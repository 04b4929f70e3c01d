/*
 * Starts BirthListUi for a result under request code 2, passing empty birthshow and birth strings
 * in a Bundle; the resume pickers use codes 1 to 6.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class BirthClickListener implements OnClickListener {
final ResumeUi owner;

BirthClickListener(ResumeUi context){
	owner=context;
}

@Override
public void onClick(View v) {
	Bundle bundle=new Bundle();
	bundle.putString("birthshow", "");
	bundle.putString("birth", "");
	owner.openPageForResult(BirthListUi.class, bundle, 2);

}

}
