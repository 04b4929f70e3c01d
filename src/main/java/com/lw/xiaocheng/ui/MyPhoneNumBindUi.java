/*
 * Lets the signed-in customer bind a phone number. The back, get-code and bind controls share one
 * PhoneNumBindClickListener, and server replies come back through onResult. When the reply to
 * request 1014 has status 200, the account number from the returned Customer is copied into
 * currentCustomer and saved locally. A phoneBind request is then sent and the screen closes; any
 * other status is shown as a toast.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.model.Customer;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.LogUtils;

import java.util.HashMap;

public class MyPhoneNumBindUi extends BaseUiAuth {
	EditText phoneNumEdit;
	EditText identityCodeEdit;
	EditText passwordEdit;
	Button getCodeButton;
	String phoneNum = "";
	String password = "";
	String identityCode = "";
	PhoneNumBindCodeCountDownTimer bindTask;
	private TextView titleView;
	private ImageView backButton;

	private Button bindButton;

	private void bindViews() {
		phoneNumEdit = (EditText) findViewById(R.id.et_phonenum);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		identityCodeEdit = (EditText) findViewById(R.id.et_identity_code);
		bindButton = (Button) findViewById(R.id.btn_bind);
		getCodeButton = (Button) findViewById(R.id.btn_get_identitycode);
		bindButton.setOnClickListener(clickListener);
		getCodeButton.setOnClickListener(clickListener);
	}

	/**
	 * Built as a field initializer, so it already exists when onCreate attaches it to the back
	 * button and bindViews attaches it to the two buttons.
	 */
	private View.OnClickListener clickListener = new PhoneNumBindClickListener(
			this);

	@Override
	public void onResult(int what, ResponseParser responseParser) {
		super.onResult(what, responseParser);
		switch (what) {
		case 1014:
			try {
				// A non-numeric status throws NumberFormatException, which the outer catch only
				// prints, so the screen stays open and shows no message.
				Integer type = Integer.parseInt(responseParser.getStatus());
				String message = responseParser.getMessage();
				if (type == 200) {
					Customer customer = (Customer) responseParser
							.getObject("Customer");
					// Only account1 is taken from the server's Customer; the rest of
					// currentCustomer is kept and then saved whole.
					currentCustomer.setAccount1(customer.getAccount1());
					(new CustomerDao(app)).saveCustomer(currentCustomer);
					HashMap<String, String> formData = new HashMap<String, String>();
					String surl = currentCustomer.getSurl();
					String siteid = currentCustomer.getSiteid();
					AesEncryptor aesEncryptor = new AesEncryptor();
					String siteIdTemp = null;
					byte[] endata;
					// The site id is Base64-encoded, AES-encrypted and then hex-encoded; if any
					// step throws, siteIdTemp stays null and the request still goes out with a
					// null site_id.
					try {
						endata = aesEncryptor.encrypt(Base64Utils
								.encode(siteid));
						siteIdTemp = AesEncryptor.bytesToHex(endata);
					} catch (Exception e) {
						e.printStackTrace();
					}
					formData.put("site_id", siteIdTemp);
					formData.put("customerid", currentCustomer.getCid());
					formData.put("tel", currentCustomer.getAccount1());
					// The request code is derived from the incoming one: 1014 + 1080 = 2094.
					requestWithParams(what + 1080, "/Customerinfo/phoneBind",
							surl, formData);
					LogUtils.d("MyPhoneNumBindUi", "绑定成功，退出绑定界面！");
					closeSelf(); // 成功绑定手机号码.
				} else {
					showToast(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myphonebind);
		titleView = (TextView) findViewById(R.id.txt_top2_title);
		titleView.setText("手机号绑定");
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(clickListener);
		bindViews();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
