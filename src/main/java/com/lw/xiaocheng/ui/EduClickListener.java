/*
 * Starts EduhistoryListUi for a result under request code 3, passing empty eduhistoryshow and
 * eduhistory strings; each resume picker uses its own code.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class EduClickListener implements OnClickListener {
final ResumeUi owner;

EduClickListener(ResumeUi context){
	owner=context;
}

@Override
public void onClick(View v) {
	Bundle bundle=new Bundle();
	bundle.putString("eduhistoryshow", "");
	bundle.putString("eduhistory", "");
	owner.openPageForResult(EduhistoryListUi.class, bundle, 3);
}

}
