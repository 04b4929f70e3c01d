/*
 * On a row tap, reads the MagdebrugList at that position in listUi.items and opens MagdebrugInfoUi
 * with its id and customer id in a Bundle.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.MagdebrugList;

class MagdebrugListItemClickListener implements AdapterView.OnItemClickListener {
	final MagdebrugListUi listUi;
	
	MagdebrugListItemClickListener(MagdebrugListUi ui) {
		listUi = ui;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		MagdebrugList info = (MagdebrugList) listUi.items.get(position);
		
		//向下传递信息id
		String id1 = info.getId();
		String customerid = info.getCustomerid();
		
		Bundle bundle = new Bundle();
		// The opened page must read back these exact keys, infoId and creatUserId.
		bundle.putString("infoId", id1);
		bundle.putString("creatUserId", customerid);
		
		listUi.openPage(MagdebrugInfoUi.class, bundle);
	}
}
