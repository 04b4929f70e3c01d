/*
 * Handles a click by opening the resume list page through the life fragment's main activity,
 * passing no extras.
 */
package com.lw.xiaocheng.fragment;

import android.view.View;

import com.lw.xiaocheng.ui.ResumeListUi;

class ResumeClickListener implements View.OnClickListener {

	final FragmentLife lifeFragment;
	ResumeClickListener(FragmentLife f){
		this.lifeFragment = f;
	}
	
	@Override
	public void onClick(View v) {
		lifeFragment.mainActivity.openPage(ResumeListUi.class);
	}

}
