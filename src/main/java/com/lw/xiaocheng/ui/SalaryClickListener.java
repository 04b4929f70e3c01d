/*
 * Starts SalaryListUi for a result under request code 4, passing empty sal and salcon strings;
 * SalaryItemClickListener later sends the chosen pair back.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class SalaryClickListener implements OnClickListener {
final ResumeUi owner;

SalaryClickListener(ResumeUi context){
	owner=context;
}

@Override
public void onClick(View v) {
	Bundle bundle=new Bundle();
	bundle.putString("sal", "");
	bundle.putString("salcon", "");
	owner.openPageForResult(SalaryListUi.class, bundle, 4);	
}
}
