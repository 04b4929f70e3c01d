/*
 * Moves FragmentBusiness's tab indicator to index 1 whenever run, whatever tab is current.
 */
package com.lw.xiaocheng.fragment;

class BusinessSelectRunnable implements Runnable {

	final FragmentBusiness fragment;

	BusinessSelectRunnable(FragmentBusiness fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.scrollIndicatorTo(1);
	}
}
