/*
 * Lets the signed-in customer bind or unbind a QQ account and a WeChat account, and shows the
 * state of each toggle. The customer's account2 field holds the QQ id and account3 holds the
 * WeChat id. refreshBindState turns those two fields into toggle states through updateBindState.
 * The bind and unbind methods send requests 1016 to 1019, and onResult matches those ids, updates
 * the current customer, saves it through CustomerDao and redraws the toggles.
 */
package com.lw.xiaocheng.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.model.Customer;

import java.util.HashMap;

public class MyVendorBindUi extends BaseUiAuth {
	private TextView titleView;
	private Button backButton;
	ToggleButton qqToggle;
	ToggleButton wxToggle;
	private TextView qqDesc;
	private TextView wxDesc;
	boolean isBinding = false;
	ProgressDialog progressDialog = null;

	UserInfoCallback uiHelper;

	com.tencent.tauth.IUiListener qqListener = new QQBindCallback(this, this, "all");

	private View.OnClickListener clickListener = new VendorBindClickListener(this);

	/**
	 * Type 0 is the QQ row and 1 the WeChat row; any other type changes nothing. One flag sets the
	 * toggle, its open or closed drawable and the bound or unbound label, so the three always
	 * agree.
	 */
	void updateBindState(int type, boolean checked) {
		int bg_res = R.drawable.butn_close;
		String desc = "(未绑定)";

		if (checked) {
			bg_res = R.drawable.butn_open;
			desc = "(已绑定)";
		}

		if (type == 0) {
			this.qqToggle.setChecked(checked);
			this.qqToggle.setBackgroundResource(bg_res);
			this.qqDesc.setText(desc);
		}

		if (1 == type) {
			this.wxToggle.setChecked(checked);
			this.wxToggle.setBackgroundResource(bg_res);
			this.wxDesc.setText(desc);
		}
	}

	/**
	 * A non-empty account2 means QQ is bound and a non-empty account3 means WeChat is bound; for
	 * example account2 "abc" with account3 "" shows QQ on and WeChat off.
	 */
	final void refreshBindState() {
		String account2 = this.currentCustomer.getAccount2();
		String account3 = this.currentCustomer.getAccount3();

		updateBindState(0, !account2.equals(""));
		updateBindState(1, !account3.equals(""));
	}

	/**
	 * Request id 1016 is matched in onResult, which copies the server's account2 into the local
	 * customer.
	 */
	void bindQq(String qqOpenId, String tokenKey) {
		HashMap params = new HashMap();

		params.put("customer_id", this.currentCustomer.getCid());
		params.put("qqopenid", qqOpenId);
		requestWithMap(1016, "/Customer/qqBind", params);
	}

	/**
	 * Sends the QQ id still stored in account2; reply 1017 is what clears that field.
	 */
	final void unbindQq() {
		HashMap params = new HashMap();

		params.put("customer_id", this.currentCustomer.getCid());
		params.put("qqopenid", this.currentCustomer.getAccount2());
		requestWithMap(1017, "/Customer/qqUnBind", params);
	}

	/**
	 * Joins all three account fields, deletes every occurrence of the given id and reports whether
	 * anything is left. With account1 "p", account2 "q", account3 "" and id "q", the rest is "p"
	 * and the result is true; if account1 and account3 are both empty it is false.
	 */
	boolean hasAnyBinding(String qqOpenId) {
		String account1 = this.currentCustomer.getAccount1();
		String account2 = this.currentCustomer.getAccount2();
		String account3 = this.currentCustomer.getAccount3();
		String bound = account1 + account2 + account3;

		String rest = bound.replace(qqOpenId, "");
		if (!rest.equals("")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The checked flag picks the bind or unbind question and is handed to the confirm listener; a
	 * type other than 0 or 1 shows a dialog with no buttons.
	 */
	void showConfirmDialog(int type, boolean checked) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		String prompt = "";
		if (checked)
			prompt = "确定绑定么？";
		else {
			prompt = "确定解除绑定么？";
		}

		builder.setTitle("绑定设置");
		builder.setMessage(prompt);

		switch (type) {
		case 0:
			builder.setPositiveButton("确定", new QQUnbindDialogListener(this, checked));

			builder.setNegativeButton("取消", new QQBindConfirmListener(this));

			break;
		case 1:
			builder.setPositiveButton("确定", new WXUnbindDialogListener(this, checked));

			builder.setNegativeButton("取消", new WXBindConfirmListener(this));

			break;
		default:
			break;
		}

		builder.create().show();
	}

	/**
	 * Besides the union id and nick it sends the customer's device id; reply 1018 copies the
	 * server's account3 back.
	 */
	void bindWx(String wxUnionId, String nick) {
		HashMap params = new HashMap();

		params.put("customer_id", this.currentCustomer.getCid());
		params.put("deviceid", this.currentCustomer.getDeviceid());
		params.put("wxunionid", wxUnionId);
		params.put("nick", nick);
		requestWithMap(1018, "/Customer/wxBind", params);
	}

	/**
	 * Sends the WeChat id held in account3; reply 1019 then clears that field.
	 */
	final void unbindWx() {
		HashMap params = new HashMap();

		params.put("customer_id", this.currentCustomer.getCid());
		params.put("wxunionid", this.currentCustomer.getAccount3());
		requestWithMap(1019, "/Customer/wxUnBind", params);
	}

	private void initViews() {
		this.uiHelper = new UserInfoCallback(this);
		this.titleView = ((TextView) findViewById(R.id.txt_top2_title));
		this.titleView.setText("第三方账号绑定");
		this.backButton = ((Button) findViewById(R.id.btn_top2_back));
		this.qqDesc = ((TextView) findViewById(R.id.tv_qqbinddes));
		this.qqToggle = ((ToggleButton) findViewById(R.id.tb_qqbind));
		this.wxDesc = ((TextView) findViewById(R.id.tv_wxbinddes));
		this.wxToggle = ((ToggleButton) findViewById(R.id.tb_wxbind));
		this.backButton.setOnClickListener(this.clickListener);
		this.qqToggle.setOnClickListener(this.clickListener);
		this.wxToggle.setOnClickListener(this.clickListener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myvendorbind);
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshBindState();
		// Created only on the first resume and then reused, since onStop only dismisses it.
		if (this.progressDialog == null) {
			this.progressDialog = new ProgressDialog(getContext());
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
	}

	/**
	 * The toast shows the server's message unless a 200 status replaces it with a success text or
	 * an exception replaces it with an error text; because each toast sits in a finally block, one
	 * appears in every case.
	 */
	@Override
	public void onResult(int requestId, ResponseParser response) {
		super.onResult(requestId, response);
		String msgStr = null;
		switch (requestId) {
		case 1016:
			try {
				Integer status = Integer.parseInt(response.getStatus());
				msgStr = response.getMessage();
				if (status.intValue() == 200) {
					// Only account2 is taken from the returned customer; the rest of the local
					// customer is kept before it is saved and redrawn.
					Customer cus = (Customer) response.getObject("Customer");

					this.currentCustomer.setAccount2(cus.getAccount2());

					CustomerDao customerDao = new CustomerDao(this.app);
					customerDao.saveCustomer(this.currentCustomer);
					refreshBindState();
					msgStr = "绑定成功";
				}
			} catch (Exception e) {
				e.printStackTrace();
				msgStr = "绑定异常";
			} finally {
				// Only the bind replies cancel the progress dialog; the unbind cases leave it as
				// it is.
				if (this.progressDialog.isShowing()) {
					this.progressDialog.cancel();
				}

				showToast(msgStr);
			}

			break;
		case 1017:
			try {
				Integer status = Integer.parseInt(response.getStatus());
				msgStr = response.getMessage();
				if (status.intValue() == 200) {
					// The empty string stored here is what refreshBindState reads as not bound.
					this.currentCustomer.setAccount2("");

					CustomerDao cusDao = new CustomerDao(this.app);
					cusDao.saveCustomer(this.currentCustomer);
					refreshBindState();
					msgStr = "取消绑定成功";
				}
			} catch (Exception e) {
				e.printStackTrace();
				msgStr = "取消绑定异常";
			} finally {
				showToast(msgStr);
			}

			break;
		case 1018:
			try {
				Integer status = Integer.parseInt(response.getStatus());
				msgStr = response.getMessage();
				if (status.intValue() == 200) {
					Customer cus = (Customer) response.getObject("Customer");

					this.currentCustomer.setAccount3(cus.getAccount3());

					CustomerDao customerDao = new CustomerDao(this.app);
					customerDao.saveCustomer(this.currentCustomer);
					refreshBindState();
					msgStr = "绑定成功";
				}
			} catch (Exception e) {
				e.printStackTrace();
				msgStr = "绑定异常";
			} finally {
				if (this.progressDialog.isShowing()) {
					this.progressDialog.cancel();
				}

				showToast(msgStr);
			}

			break;
		case 1019:
			try {
				Integer status = Integer.parseInt(response.getStatus());
				msgStr = response.getMessage();
				if (status.intValue() == 200) {
					this.currentCustomer.setAccount3("");

					CustomerDao cusDao = new CustomerDao(this.app);
					cusDao.saveCustomer(this.currentCustomer);
					refreshBindState();
					msgStr = "取消绑定成功";
				}
			} catch (Exception e) {
				e.printStackTrace();
				msgStr = "取消绑定异常";
			} finally {
				showToast(msgStr);
			}
		}
	}
}

/*
 * 这是我的第三方账号绑定的ui部分，主要包含了对第三方账号的绑定
 */
