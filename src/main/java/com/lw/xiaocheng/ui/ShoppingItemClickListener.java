/*
 * Opens the goods detail screen for a tapped exchange record, passing that record's id as
 * "infoId".
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.ShoppingHistoryList;

// 【美物兑换记录】点击事件
class ShoppingItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyShoppingUi ui;
	
	ShoppingItemClickListener(MyShoppingUi ui) {
		this.ui = ui;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is the tapped position, used directly as an index into historyItems, the same list
		// ShoppingHistoryAdapter renders, so each position maps to the record shown in that row.
		String siteinfoid = ((ShoppingHistoryList) ui.historyItems.get(arg2)).getId();
		Bundle bundle = new Bundle();
		bundle.putString("infoId", siteinfoid);
		// 打开美物详情界面
		ui.openPage(GoodsInfoUi.class, bundle);
	}

}
