/*
 * Performs a click on the first child of the fragment's navGroup, and does nothing while navGroup
 * is null.
 */
package com.lw.xiaocheng.fragment;

class BusinessClickRunnable implements Runnable {

	final FragmentBusiness fragment;

	BusinessClickRunnable(FragmentBusiness fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.navGroup != null)
			fragment.navGroup.getChildAt(0).performClick();
		
	}

}
