/*
 * Starts WorkexpListUi for a result under request code 5, passing empty workexpshow and workexp
 * strings in a Bundle.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class WorkexpClickListener implements OnClickListener {
final ResumeUi owner;

WorkexpClickListener(ResumeUi context){
	owner=context;
}

@Override
public void onClick(View v) {
	Bundle bundle=new Bundle();
	bundle.putString("workexpshow", "");
	bundle.putString("workexp", "");
	owner.openPageForResult(WorkexpListUi.class, bundle, 5);
}

}
