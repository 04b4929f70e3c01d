/*
 * Shows the details of a looked-up code, taken from the SubmitInfo stored under "merchantinfo" in
 * the starting Intent, and lets the merchant confirm the exchange. The confirm listener's reply
 * arrives as request 2034. On status 200 the page moves on according to the "from" extra: it opens
 * MermgrCardNumExcUi or MainActivityUi anew, or simply closes for any other or missing value.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.SubmitInfo;

/**
 * 
 * 类名称：MermgrCardNumExcDetailUi <br>
 * 类描述：商户卡券兑换详情页 <br>
 */
public class MermgrCardNumExcDetailUi extends BaseUiAuth {

	TextView cardNumView;
	TextView actionNameView;
	TextView actionContentView;
	TextView nickView;
	TextView customerIdView;
	Button confirmButton;
	private TextView titleshow2;
	private Button btnBack;

	private String fromPage = null;

	/**
	 * Must run before showDetails, which writes into these views.
	 */
	private void bindViews() {
		cardNumView = (TextView) findViewById(R.id.txt_cardnum);
		actionNameView = (TextView) findViewById(R.id.txt_actionname);
		actionContentView = (TextView) findViewById(R.id.txt_actioncontent);
		nickView = (TextView) findViewById(R.id.txt_nick);
		customerIdView = (TextView) findViewById(R.id.txt_customerid);
	}

	private void showDetails() {

		Intent intent = getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();

			// With no SubmitInfo only a toast is shown and fromPage stays null, so a later
			// successful reply just closes this page.
			SubmitInfo data = (SubmitInfo) extras.getSerializable("merchantinfo");
			if (data == null) {
				showToast("传入兑现信息出错！");
			} else {
				// 核销码
				cardNumView.setText(data.getCode());
				// 活动名称
				actionNameView.setText(data.getName());
				// 活动描述
				actionContentView.setText(data.getBiaodi());
				// 姓名
				nickView.setText(data.getNick());
				// 客户编号
				customerIdView.setText(data.getUid());

				fromPage = extras.getString("from");
			}
		}
	}

	@Override
	public void onResult(int whichRequest, ResponseParser parser) {
		super.onResult(whichRequest, parser);
		switch (whichRequest) {

		case 2034:
			try {
				// The button is re-activated before the status is parsed, so this happens on
				// success, on failure and on parse errors alike.
				confirmButton.setActivated(true);
				Integer statusCodeInt = Integer.valueOf(Integer.parseInt(parser
						.getStatus()));
				if (statusCodeInt.intValue() == 200) {
					showToast("兑换成功！");

					// e.g. when started from the code-entry page, a fresh MermgrCardNumExcUi is
					// opened and this page finishes.
					if (fromPage != null) {
						if ("MermgrCardNumExcUi".equals(fromPage)) {
							openPageAndFinish(MermgrCardNumExcUi.class);
						} else if ("MainActivityUi".equals(fromPage)) {
							openPageAndFinish(MainActivityUi.class);
						} else {
							closeSelf();
						}
					} else {
						closeSelf();
					}

				} else {
					showToast("兑换失败！");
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
		setContentView(R.layout.mermgrcardnumexchangedetail);
		bindViews();

		// 标题栏
		titleshow2 = (TextView) findViewById(R.id.txt_top2_title);
		titleshow2.setText("兑换详情");

		// 返回上一页
		btnBack = (Button) findViewById(R.id.btn_top2_back);
		btnBack.setOnClickListener(new CardNumDetailBackListener(this));

		// 显示兑换详情页面
		showDetails();

		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(new CardNumDetailConfirmListener(this));

	}

	@Override
	public void onStart() {
		super.onStart();

	}

}
