/*
 * Starts JobPostionUi for a result under request code 6, passing empty positioncon and position
 * strings; the resume pickers use codes 1 to 6.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class PotnameClickListener implements OnClickListener {
final ResumeUi owner;

PotnameClickListener(ResumeUi context){
	owner=context;
}

@Override
public void onClick(View v) {
	Bundle bundle=new Bundle();
	bundle.putString("positioncon", "");
	bundle.putString("position", "");
	owner.openPageForResult(JobPostionUi.class, bundle, 6);	
}

}
