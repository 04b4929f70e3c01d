package com.lw.xiaocheng.fragment;

import android.widget.RadioGroup;

import com.lw.xiaocheng.util.LogUtils;

class BusinessCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final FragmentBusiness fragment;

	BusinessCheckedListener(FragmentBusiness fragment) {
		this.fragment = fragment;
	}

	/**
	 * when check changes to new pane, indicator should move to new one as well.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		LogUtils.d("FragmentBusiness", "onCheckedChanged, checkedId=" + checkedId);
		fragment.scrollIndicatorTo(checkedId);
	}

}
