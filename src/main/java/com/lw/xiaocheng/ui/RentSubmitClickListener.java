/*
 * Submits a rent listing. A logged-out user is sent to MyLogInUi, and sendStatus 0 means nothing
 * has been sent yet. Fields are checked in order, and the first empty one shows its toast. The
 * site id is Base64-encoded, AES-encrypted and hex-encoded. The form then goes out as request 2063
 * to /Rent/addRent at the customer's surl.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class RentSubmitClickListener implements OnClickListener {

	final RentUi rentUi;

	RentSubmitClickListener(RentUi rentUi) {
		this.rentUi = rentUi;
	}

	@Override
	public void onClick(View v) {
		if (!RentUi.currentCustomer.isLogin()) {
			rentUi.openPage(MyLogInUi.class);
		} else if (rentUi.sendStatus == 0) {
			String title = rentUi.titleEdit.getText().toString();
			String htype = rentUi.htypeText.getText().toString();
			String harea = rentUi.hareaEdit.getText().toString();
			String renttal = rentUi.talEdit.getText().toString();
			String des = rentUi.desEdit.getText().toString();
			String linkman = rentUi.linkmanEdit.getText().toString();
			String linktel = rentUi.linktelEdit.getText().toString();
			if (title.length() <= 0) {
				rentUi.showToast("请填标题");
			} else if (htype.length() <= 0) {
				rentUi.showToast("请选择户型");
			} else if (harea.length() <= 0) {
				rentUi.showToast("请填写面积");
			} else if (des.length() <= 0) {
				rentUi.showToast("请填写描述");
			} else if (linkman.length() <= 0) {
				rentUi.showToast("请填写联系人");
			} else if (linktel.length() <= 0) {
				rentUi.showToast("请填写电话");
			} else {
				// Rent amount is the only optional field; when left empty it is sent as "0".
				if (renttal.length() <= 0) {
					renttal = "0";
				}
				String surl = RentUi.currentCustomer.getSurl();
				String siteid = RentUi.currentCustomer.getSiteid();
				AesEncryptor aesEncryptor = new AesEncryptor();
				String site_id = null;
				try {
					site_id = AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils
							.encode(siteid)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				Map<String, String> params = new HashMap<String, String>();
				params.put("site_id", site_id);
				params.put("customerid", RentUi.currentCustomer.getCid());
				params.put("renttitle", title);
				params.put("rentype", rentUi.rentType);
				params.put("htype", htype);
				params.put("harea", harea);
				params.put("renttal", renttal);
				params.put("rentdes", des);
				params.put("linkman", linkman);
				params.put("linktel", linktel);
				rentUi.requestWithParams(2063, "/Rent/addRent", surl, params);
				// Set right after sending, so any later tap only shows the already-submitted toast
				// instead of posting again.
				rentUi.sendStatus = 1;
			}
		} else {
			rentUi.showToast("数据已经提交");
		}
	}
}
