/*
 * Opens the BuyhouseUi form for a tapped type, passing that type's name as rtname.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class BuyhouseTypeItemClickListener implements AdapterView.OnItemClickListener {

	final BuyhouseTypeListUi activity;

	BuyhouseTypeItemClickListener(BuyhouseTypeListUi activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's adapter must hold Map<String, String> items with an rtname key, or the cast
		// fails.
		Map<String, String> s = (Map<String, String>)parent.getAdapter().getItem(position);
		String rtName = s.get("rtname");
		Bundle bundle = new Bundle();
		bundle.putString("rtname", rtName);
		activity.openPage(BuyhouseUi.class, bundle);
	}
}
