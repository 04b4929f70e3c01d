/*
 * Handles a tap in the rent type list. It reads the row's map from the list's own adapter, takes
 * its rtname value and opens the rent form with it.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.Map;

class RentTypeItemClickListener implements AdapterView.OnItemClickListener {
	final RentTypeListUi typeUi;
	RentTypeItemClickListener(RentTypeListUi ui) {
		typeUi = ui;
	}

	public void onItemClick(AdapterView adapterView, View view, int idx, long id) {
		ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
		// The row comes from the adapter that is currently set, and the cast requires its items to
		// be maps that hold an rtname string.
		Map map = (Map) listAdapter.getItem(idx);
		String rtname = (String) map.get("rtname");
		Bundle bundle = new Bundle();
		bundle.putString("rtname", rtname);
		typeUi.openPage(RentUi.class, bundle);
	}
}
