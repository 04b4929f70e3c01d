/*
 * Opens the BuyhouseInfoUi detail page for a tapped row, passing the row's info id and the id of
 * the customer who created it.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.BuyhouseList;

class BuyhouseListItemClickListener implements AdapterView.OnItemClickListener {

	final BuyhouseListUi activity;

	BuyhouseListItemClickListener(BuyhouseListUi activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is used directly as an index into dataList, so list rows must match
		// dataList entries one to one.
		BuyhouseList selectedInfo = activity.dataList.get(position);
		String infoId = selectedInfo.getId();
		String creatUserId = selectedInfo.getCustomerid();
		Bundle bundle = new Bundle();
		bundle.putString("infoId", infoId);
		bundle.putString("creatUserId", creatUserId);
		activity.openPage(BuyhouseInfoUi.class, bundle);
	}

}
