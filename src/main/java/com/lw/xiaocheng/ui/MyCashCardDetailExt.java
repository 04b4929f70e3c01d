/*
 * Shows a card's details built from a serialized CouponInfo extra rather than separate strings.
 * onCreate runs initViews, readIntentExtras and fillViews in that order. Views are found first,
 * the extras then fill code, cardType and couponInfo, and fillViews copies them into the views.
 * fillViews skips all coupon fields when couponInfo is null. The call button gets the coupon's
 * link telephone, or an empty string when no coupon arrived.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.model.CouponInfo;

public class MyCashCardDetailExt extends BaseUiAuth {

	private TextView exchangeDescView;
	private TextView titleView;
	private Button backButton;
	private TextView codeView;
	private TextView shopNameView;
	private TextView purposeView;
	private TextView shopNameView2;
	private TextView addressView;
	private TextView descriptionView;
	private Button callButton;

	private String code = null;

	CouponInfo couponInfo = null;
	/**
	 * Starts at -1 so it matches neither 1 nor 2 in fillViews.
	 */
	private int cardType = -1;

	/**
	 * Only looks up views; it must run after setContentView and before
	 * fillViews.
	 */
	private void initViews() {

		exchangeDescView = (TextView) this.findViewById(R.id.tv_exchangedesc);

		shopNameView = (TextView) this.findViewById(R.id.shopname1);
		shopNameView2 = (TextView) this.findViewById(R.id.shopname2);

		codeView = (TextView) this.findViewById(R.id.tv_code);
		purposeView = (TextView) this.findViewById(R.id.tv_biaodi);
		addressView = (TextView) this.findViewById(R.id.address);
		descriptionView = (TextView) this.findViewById(R.id.description);

		// The heart icon is sized 30 by 30 here, against 25 by 25 in MyCashCardDetail. Bounds must
		// be set, or setCompoundDrawables shows nothing.
		Drawable drawable = getResources().getDrawable(R.drawable.img_xin);
		drawable.setBounds(0, 0, 30, 30);
		shopNameView.setCompoundDrawables(drawable, null, null, null);
	}

	private void readIntentExtras() {
		Intent intent = this.getIntent();

		if (intent != null) {
			Bundle bd = intent.getExtras();
			code = bd.getString("code");
			// getInt returns 0 when "cashcardtype" is absent, which also selects no exchange text.
			cardType = bd.getInt("cashcardtype");
			couponInfo = (CouponInfo) bd.getSerializable("couponInfo");
			// A missing coupon only raises a toast; the activity stays open and its coupon views
			// keep their layout text.
			if (couponInfo == null)
				showToast("传入卡信息出错！");
		}
	}

	private void fillViews() {

		// The code view is filled even when the coupon is missing.
		if (code != null)
			codeView.setText(code);

		if (couponInfo != null) {
			shopNameView.setText(couponInfo.getName());
			purposeView.setText(couponInfo.getBiaodi());
			addressView.setText(couponInfo.getAddress());
			shopNameView2.setText(couponInfo.getName());
			descriptionView.setText(couponInfo.getDes());

			// cardType 1 and 2 choose between two exchange hint strings. Any other value, such as
			// the 0 from a missing extra, keeps the layout's text.
			if (1 == cardType) {
				exchangeDescView.setText(R.string.txt_tellsellerext_txt);
			} else if (2 == cardType) {
				exchangeDescView.setText(R.string.txt_tellsellerext2_txt);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycarddetailext);

		backButton = (Button) this.findViewById(R.id.btn_top2_back);
		backButton.setOnClickListener(new DetailExtBackClickListener(this));

		initViews();

		readIntentExtras();

		fillViews();

		callButton = (Button) this.findViewById(R.id.btn_dianhua);
		// The ternary keeps a missing coupon from being dereferenced and hands the listener an
		// empty number instead.
		callButton.setOnClickListener(new CallClickListener(this, couponInfo == null ? "" : couponInfo.getLinktel()));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ad_ui, menu);
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The title view is looked up and set on every start, not once in onCreate.
		titleView = (TextView) this.findViewById(R.id.txt_top2_title);
		titleView.setText("我的卡");
	}

}
