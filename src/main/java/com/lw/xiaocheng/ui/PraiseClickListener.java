/*
 * Sends a praise for one blog row. A user who is not logged in is sent to MyLogInUi. Otherwise,
 * the blog id, the encoded site id and the customer id are posted with request code 2105 to
 * "/Blog/addPraise" on the customer's server address, through ModuleListUi.requestWithParams.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;

class PraiseClickListener implements View.OnClickListener {
	private final int position;
	final ModuleListAdapter owner;

	PraiseClickListener(ModuleListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!ModuleListUi.currentCustomer.isLogin()) {
			this.owner.owner.openPage(MyLogInUi.class);
		} else {
			String blogid = this.owner.owner.blogItems.get(position).getId(); // 博客id
			String surl = ModuleListUi.currentCustomer.getSurl();
			HashMap<String, Object> docKeyValues = new HashMap<String, Object>();
			String siteidPlainText = ModuleListUi.currentCustomer.getSiteid();
			AesEncryptor aesEncryptor = new AesEncryptor();
			String siteidBase64AfterAes = null;
			try {
				// The site id goes through Base64, then AES, then hex. If a step throws,
				// siteidBase64AfterAes stays null and is put into the map as it is.
				siteidBase64AfterAes = AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(siteidPlainText)));
			} catch (Exception e) {
				e.printStackTrace();
			}

			docKeyValues.put("site_id", siteidBase64AfterAes);
			docKeyValues.put("blogid", blogid);
			docKeyValues.put("customerid", ModuleListUi.currentCustomer.getCid());

			String program = "/Blog/addPraise";
			this.owner.owner.requestWithParams(2105,
					program, surl, docKeyValues);
		}
	}

}
