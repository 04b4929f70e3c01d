/*
 * Opens IntegralInfoUi through the fragment's main activity for any click, with no login check.
 */
package com.lw.xiaocheng.fragment;

import android.view.View;

import com.lw.xiaocheng.ui.IntegralInfoUi;

class MyIntegralClickListener implements android.view.View.OnClickListener {
	final FragmentMy fragment;

	MyIntegralClickListener(FragmentMy fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		this.fragment.mainActivity.openPage(IntegralInfoUi.class);
	}
}
