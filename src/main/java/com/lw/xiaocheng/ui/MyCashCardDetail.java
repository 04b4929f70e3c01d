/*
 * Shows one card's details taken from separate string extras. onCreate wires the back image,
 * copies the extras into fields with readIntentExtras, then bindViews pushes those fields into the
 * layout. readIntentExtras must run first, or every view gets null text and the background is
 * never chosen. The call button receives the "number" extra, and onStart sets the title each time
 * the activity starts.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;

public class MyCashCardDetail extends BaseUiAuth {
	private LinearLayout backgroundLayout;

	private TextView titleView;
	private ImageView backImage;
	private TextView codeView;
	private TextView shopNameView;
	private TextView purposeView;
	private TextView shopNameView2;
	private TextView addressView;
	private TextView descriptionView;
	private TextView typeDescView;
	private Button callButton;

	private String code = null;
	private String purpose = null;
	private String name = null;
	private String address = null;
	private String description = null;
	private String type = null;

	String cardNumber = null;

	/**
	 * Each field stays null when the intent or its extras bundle is missing. Bundle.getString also
	 * returns null for an absent key, so any of these fields may be null afterwards.
	 */
	private void readIntentExtras() {
		Intent intent = this.getIntent();

		if (intent != null) {
			Bundle bd = intent.getExtras();
			if (bd != null) {
				code = bd.getString("code");
				name = bd.getString("name");
				purpose = bd.getString("biaodi");
				address = bd.getString("address");
				description = bd.getString("des");
				type = bd.getString("type");
				cardNumber = bd.getString("number");
			}
		}
	}

	private void bindViews() {
		backgroundLayout = (LinearLayout) this.findViewById(R.id.linearlayout1);
		// Only the type codes "01" and "02" pick a background. Any other value, null included,
		// keeps the layout's own background. Calling equals on the literal keeps a null type from
		// throwing.
		if("01".equals(type)){
			backgroundLayout.setBackgroundResource(R.drawable.my_bg);
		}else if("02".equals(type)){
			backgroundLayout.setBackgroundResource(R.drawable.my_bg_1);
		}

		// Both shop name views show the same name value.
		shopNameView = (TextView) this.findViewById(R.id.shopname1);
		shopNameView.setText(name);
		shopNameView2 = (TextView) this.findViewById(R.id.shopname2);
		shopNameView2.setText(name);

		codeView = (TextView) this.findViewById(R.id.tv_code);
		codeView.setText(code);
		purposeView = (TextView) this.findViewById(R.id.tv_biaodi);
		purposeView.setText(purpose);
		addressView = (TextView) this.findViewById(R.id.address);
		addressView.setText(address);
		descriptionView = (TextView) this.findViewById(R.id.description);
		descriptionView.setText(description);

		// setCompoundDrawables draws nothing unless bounds are set. So this icon is sized 25 by 25
		// before it goes left of the first shop name. The type description icon below is sized 80
		// by 80 the same way.
		Drawable drawable = getResources().getDrawable(R.drawable.img_xin);
		drawable.setBounds(0, 0, 25, 25);
		shopNameView.setCompoundDrawables(drawable, null, null, null);
		
		typeDescView = (TextView)this.findViewById(R.id.typedesc);
		Drawable drawable2 = getResources().getDrawable(R.drawable.shake_icon);
		drawable2.setBounds(0, 0, 80, 80);
		typeDescView.setCompoundDrawables(drawable2, null, null, null);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycarddetail);

		backImage = (ImageView) this.findViewById(R.id.img_top_back);
		backImage.setOnClickListener(new DetailBackClickListener(this));

		readIntentExtras();

		bindViews();

		// The listener gets cardNumber as readIntentExtras left it, which may be null.
		callButton = (Button) this.findViewById(R.id.btn_dianhua);
		callButton.setOnClickListener(new CallClickListener(this, cardNumber));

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
