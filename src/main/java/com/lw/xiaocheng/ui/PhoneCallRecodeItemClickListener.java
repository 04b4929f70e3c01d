/*
 * Opens PhoneInfoUi for the tapped row and copies its id, title, phone number, address and praise
 * count into extras under keys that start with info. The position is fixed when the row is bound,
 * and the record is read from callRecords at click time.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.model.PhoneList;

class PhoneCallRecodeItemClickListener implements OnClickListener {

	final PhoneCallRecodeAdapter adapter;

	private final int position;

	PhoneCallRecodeItemClickListener(PhoneCallRecodeAdapter phoneCallRecodeAdapter, int position) {
		adapter = phoneCallRecodeAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		PhoneList phoneList = adapter.ui.callRecords.get(position);
		String infoId = phoneList.getId();
		String infoTitle = phoneList.getTitle();
		String infoLinktel = phoneList.getLinktel();
		String infoAddress = phoneList.getAddress();
		String infoPraise = phoneList.getPraise();
		Bundle extras = new Bundle();
		extras.putString("infoId", infoId);
		extras.putString("infoTitle", infoTitle);
		extras.putString("infoLinktel", infoLinktel);
		extras.putString("infoAddress", infoAddress);
		extras.putString("infoPraise", infoPraise);
		adapter.ui.openPage(PhoneInfoUi.class, extras);
	}
}
