/*
 * Click handler that opens HangyeListUi for result with request code 1, passing empty strings
 * under "hangyeShow" and "hangye".
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class MerchantHangyeClickListener implements View.OnClickListener {
	final MerchantUi owner;

	MerchantHangyeClickListener(MerchantUi merchantUi) {
		this.owner = merchantUi;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("hangyeShow", "");//显示列表
		bundle.putString("hangye", "");//选择的值
		owner.openPageForResult(HangyeListUi.class, bundle, 1);
	}
}
