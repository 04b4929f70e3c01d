/*
 * Handles taps on the type list of RenzhengTypeUi. It reads the row map's "name" entry and opens
 * MerchantUi only when that equals typeNames[0]; every other row does nothing. A missing name
 * would throw on equals.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Map;

// 选择认证类型
class MerchantTypeItemClickListener implements OnItemClickListener {

	final RenzhengTypeUi renzhengTypeUi;

	MerchantTypeItemClickListener(RenzhengTypeUi renzhengTypeUi) {
		this.renzhengTypeUi = renzhengTypeUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		@SuppressWarnings("unchecked")
		Map<String, Object> item = (Map<String, Object>) parent.getAdapter()
				.getItem(position);
		String name = (String) item.get("name");
		if (name.equals(renzhengTypeUi.typeNames[0])) {
			renzhengTypeUi.openPage(MerchantUi.class);
		}
	}
}
