/*
 * Displays one phone entry's details, all taken from the launching intent's extras; no server
 * request is made. onCreate fills the title, phone, address and praise views, keeps infoId, and
 * wires the back, report and call listeners.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;

public class PhoneInfoUi extends BaseUiAuth {

	// 编号
    String infoId;

	private ImageView backImage;
	
	private TextView titleView;
	
	// 标题
    private TextView infoTitleView;

	// 联系电话
	TextView linktelView;

	// 地址
	private TextView addressView;
	
	// 拨号按钮
	private LinearLayout callLayout;
	
	//报错
	private LinearLayout reportLayout;

	// 点赞人数
	private TextView praiseView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phoneinfo);
		
		backImage = (ImageView) findViewById(R.id.img_top_back);
		backImage.setOnClickListener(new PhoneInfoClickListener(this));

		titleView = (TextView) findViewById(R.id.txt_top2_title);
		titleView.setText("单位详情");

		infoTitleView = (TextView) findViewById(R.id.txt_phoneInfoTitle);
		// 联系电话
		linktelView = (TextView) findViewById(R.id.txt_phoneInfoLinktel);

		addressView = (TextView) findViewById(R.id.txt_phoneInfoAddress);
		// 点赞人数
		praiseView = (TextView) findViewById(R.id.txt_phoneInfoPraise);

		// 获取传递过来的参数
		Bundle bundle = getIntent().getExtras();
		// 设置标题
		infoTitleView.setText(bundle.getString("infoTitle"));
		linktelView.setText(bundle.getString("infoLinktel"));
		addressView.setText(bundle.getString("infoAddress"));
		// The praise count is followed by a fixed phrase, so "12" is shown as "12人觉得赞".
		praiseView
				.setText(bundle.getString("infoPraise") + "人觉得赞");
		// Kept in a package-visible field and set only here, from the "infoId" extra.
		infoId = bundle.getString("infoId");
		
		reportLayout = (LinearLayout) findViewById(R.id.ll_phoneBaocuo);
		reportLayout.setOnClickListener(new PhoneInfoErrorOpenListener(this));		

		callLayout = (LinearLayout) findViewById(R.id.ll_dianhua);
		// The call area holds the same phone number as linktelView, stored as its content
		// description and taken from the same "infoLinktel" extra.
		callLayout
				.setContentDescription(bundle.getString("infoLinktel"));

		callLayout.setOnClickListener(new PhoneInfoCallClickListener(this));
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
