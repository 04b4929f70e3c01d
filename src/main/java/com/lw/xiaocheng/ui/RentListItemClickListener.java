/*
 * Opens the detail screen for the tapped listing, passing its id as infoId and the poster's
 * customer id as creatUserId. The tapped position is used directly as the index into
 * RentListUi.items.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.RentList;

class RentListItemClickListener implements AdapterView.OnItemClickListener {
	final RentListUi listUi;
	RentListItemClickListener(RentListUi ui) {
		listUi = ui;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long j) {
		RentList list = (RentList) this.listUi.items.get(i);
		String s = list.getId();
		String customerId = list.getCustomerid();
		Bundle bundle = new Bundle();
		bundle.putString("infoId", s);
		bundle.putString("creatUserId", customerId);
		this.listUi.openPage(RentInfoUi.class, bundle);
	}
}
