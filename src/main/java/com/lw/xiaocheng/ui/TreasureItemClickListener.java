/*
 * Handles taps in the treasure list. Only entries whose "type" is "MyCashCard" open the cash-card
 * screen, with the screen's nowTime passed as "servertime"; other entries do nothing.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

// 列表项点击事件
class TreasureItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyTreasureUi ui;
	
	TreasureItemClickListener(MyTreasureUi ui) {
		this.ui = ui;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> adapterView, View arg1, int arg2,
			long arg3) {
		Map<String, String> item = (Map<String, String>) adapterView.getAdapter().getItem(arg2);
		// Every item must be a map with a "type" entry; if the key is missing, get returns null
		// and the equals call throws.
		if (item.get("type").equals("MyCashCard")) {
			Bundle bundle = new Bundle();
			bundle.putString("servertime", ui.nowTime);
			// 打开我的现金券界面
			ui.openPage(MyCashCard.class, bundle);
		}
	}

}
