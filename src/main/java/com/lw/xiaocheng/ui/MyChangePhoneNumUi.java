/*
 * Lets the customer replace the bound phone number. onCreate sets the title and reads the current
 * number from the "phone" extra. bindViews then shows that number masked and routes the two
 * buttons to one shared listener. Server replies arrive in onResult. Request 1015 clears the
 * stored number, saves the customer and sends unbind request 2095. Request 1024 stores the
 * returned number, saves it, sends bind request 2094, and finishes with the new number as
 * RESULT_OK data. Both follow-up requests send the site id Base64-encoded, AES-encrypted and
 * written as hex.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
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
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;

public class MyChangePhoneNumUi extends BaseUiAuth {

	private TextView titleView;
	private ImageView backImage;
	private TextView oldPhoneView;
	EditText newPhoneEdit;
	EditText identityCodeEdit;
	private Button changeButton;
	Button getCodeButton;

	/**
	 * Starts empty so bindViews can call equals on it without a null check when no extra was
	 * passed.
	 */
	String oldPhone = "";
	IdentifyCodeCountDownTimer bindHelper;

	/**
	 * Built during field initialization, before onCreate. This one instance serves the back image
	 * and both buttons.
	 */
	private View.OnClickListener clickListener = new ChangePhoneClickListener(this);

	private void bindViews() {

		oldPhoneView = (TextView) this.findViewById(R.id.tv_oldphonenum);
		// Only a non-empty number is masked and shown; otherwise the view keeps its layout text.
		if (!oldPhone.equals("") && oldPhone.length() > 0)
			oldPhoneView.setText(StringUtils.maskPhoneNumber(oldPhone));

		newPhoneEdit = (EditText) this.findViewById(R.id.et_newphonenum);

		identityCodeEdit = (EditText) this.findViewById(R.id.et_identity_code);

		getCodeButton = (Button) this.findViewById(R.id.btn_get_identitycode);
		changeButton = (Button) this.findViewById(R.id.btn_change_phoneNum);

		getCodeButton.setOnClickListener(clickListener);
		changeButton.setOnClickListener(clickListener);
	}

	private void readPhoneExtra() {
		Bundle bd = this.getIntent().getExtras();
		if (bd != null) {
			// getString gives the empty default when the key is absent, so oldPhone.equals in
			// bindViews stays safe.
			oldPhone = bd.getString("phone", "");
		}
	}

	@Override
	public void onResult(int requestCode, ResponseParser parser) {
		super.onResult(requestCode, parser);
		switch (requestCode) {
		// Unbind reply. On status 200 the local number is cleared and saved before the server is
		// told. So the unbind request below sends tel as "", not the old number.
		case 1015:
			String message4 = null;
			try {
				// parseInt throws on a non-numeric status. The catch then skips the unbind, and
				// finally still toasts message4, which is null if the throw came before
				// getMessage.
				Integer status4 = Integer.parseInt(parser.getStatus());
				message4 = parser.getMessage();
				if (status4 == 200) {
					currentCustomer.setAccount1("");
					CustomerDao customerDao = new CustomerDao(app);
					customerDao.saveCustomer(currentCustomer);

					HashMap<String, String> params4 = new HashMap<String, String>();
					String surl = currentCustomer.getSurl();
					String siteid = currentCustomer.getSiteid();
					AesEncryptor enc = new AesEncryptor();
					String encSiteid = null;
					// If encryption throws, encSiteid stays null and the request is still issued
					// with a null site_id.
					try {
						encSiteid = enc.bytesToHex(enc.encrypt(Base64Utils
								.encode(siteid)));
					} catch (Exception e) {
						e.printStackTrace();
					}
					params4.put("site_id", encSiteid);
					params4.put("customer_id", currentCustomer.getCid());
					params4.put("tel", currentCustomer.getAccount1());
					requestWithParams(2095,
							"/Customerinfo/phoneUnBind", surl, params4);

					// Replaces the server message, so the toast in finally shows the local success
					// text.
					message4 = "取消绑定成功";
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				showToast(message4);
			}
			break;
		// Bind reply. The server message is toasted whatever the status; only 200 goes on to bind.
		case 1024:
			try {
				Integer status5 = Integer.parseInt(parser.getStatus());
				String message5 = parser.getMessage();
				showToast(message5);
				if (status5 == 200) {
					// The new number comes from the Customer object in the response, not from the
					// edit field. It is saved locally before the bind request is sent.
					Customer customer = (Customer) parser.getObject("Customer");
					String account1 = customer.getAccount1();
					currentCustomer.setAccount1(account1);
					CustomerDao customerDao = new CustomerDao(app);
					customerDao.saveCustomer(currentCustomer);

					HashMap<String, String> params5 = new HashMap<String, String>();
					String surl = currentCustomer.getSurl();
					String siteid = currentCustomer.getSiteid();
					AesEncryptor enc = new AesEncryptor();
					String encSiteid = null;
					try {
						encSiteid = enc.bytesToHex(enc.encrypt(Base64Utils
								.encode(siteid)));
					} catch (Exception e) {
						e.printStackTrace();
					}
					params5.put("site_id", encSiteid);
					// This request names the key customerid, while the unbind request uses
					// customer_id.
					params5.put("customerid", currentCustomer.getCid());
					params5.put("tel", currentCustomer.getAccount1());
					requestWithParams(2094,
							"/Customerinfo/phoneBind", surl, params5);

					// The caller receives the new number under "newphonenum" with RESULT_OK. The
					// screen closes only on success; on other statuses it stays open.
					Intent intent = new Intent();
					Bundle bd = new Bundle();
					bd.putString("newphonenum", account1);
					intent.putExtras(bd);
					MyChangePhoneNumUi.this.setResult(RESULT_OK, intent);
					MyChangePhoneNumUi.this.finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myphonebindchange);

		titleView = (TextView) this.findViewById(R.id.txt_top2_title);
		titleView.setText("修改手机");
		backImage = (ImageView) this.findViewById(R.id.img_top_back);
		backImage.setOnClickListener(clickListener);

		readPhoneExtra();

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
