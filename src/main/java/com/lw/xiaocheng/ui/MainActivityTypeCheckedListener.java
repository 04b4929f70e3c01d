/*
 * Maps the checked radio button to a fragment number for showFragment: rbHuodong gives 2,
 * rbShangye 3, rbLife 4, rbMy 5, and any other id 1.
 */
package com.lw.xiaocheng.ui;

import android.widget.RadioGroup;

import com.lw.xiaocheng.R;

class MainActivityTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final MainActivityUi mainUi;
	
	MainActivityTypeCheckedListener(MainActivityUi ui) {
		mainUi = ui;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int type = 1;
		
		switch(checkedId) {
			case R.id.rbHuodong: {
				type = 2;
				break;
			}
			case R.id.rbShangye: {
				type = 3;
				break;
			}
			case R.id.rbLife: {
				type = 4;
				break;
			}
			case R.id.rbMy: {
				type = 5;
				break;
			}
		}
		
		mainUi.showFragment(type);
	}
}
