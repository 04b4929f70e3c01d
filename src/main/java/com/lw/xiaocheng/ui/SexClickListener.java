/*
 * Starts SexListUi for a result under request code 1, passing empty sexshow and sex strings in a
 * Bundle.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class SexClickListener implements OnClickListener {
final ResumeUi owner;

SexClickListener(ResumeUi context){
	owner=context;
}

@Override
public void onClick(View v) {
	Bundle bundle=new Bundle();
	bundle.putString("sexshow", "");
	bundle.putString("sex", "");
	owner.openPageForResult(SexListUi.class, bundle, 1);
}

}
