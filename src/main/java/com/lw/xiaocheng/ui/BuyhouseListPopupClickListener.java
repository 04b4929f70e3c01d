package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Opens the filter popup anchored on conditionView; the popup itself replaces conditionList with
 * htypeOptions.
 */
class BuyhouseListPopupClickListener implements View.OnClickListener {

	final BuyhouseListUi activity;

	BuyhouseListPopupClickListener(BuyhouseListUi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		new BuyhouseTypePopup(activity, activity, activity.conditionView,
				activity.conditionList, activity.htypeOptions);
	}
}
