/*
 * On a row tap, reads that row's Map from the list's own adapter, takes its rtname value and opens
 * MagdebrugUi with it in a Bundle.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.util.Map;

class MagdebrugTypeListItemClickListener implements AdapterView.OnItemClickListener {
	final MagdebrugTypeListUi typeListUi;
	
	MagdebrugTypeListItemClickListener(MagdebrugTypeListUi ui) {
		typeListUi = ui;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Adapter ad = parent.getAdapter();
		// Relies on the adapter's getItem returning a Map; any other row type makes this cast
		// throw.
		Map map = (Map) ad.getItem(position);
		String rtname = (String) map.get("rtname");
		Bundle bundle = new Bundle();
		bundle.putString("rtname", rtname);
		typeListUi.openPage(MagdebrugUi.class, bundle);
	}
}
