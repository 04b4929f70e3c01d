/*
 * Shows the wallet screen: a titled header with a back button, a balance text and two tappable
 * rows, each given its own click listener in initViews, which onCreate calls right after setting
 * the layout.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;

public class MyWalletUi extends BaseUiAuth {

	private TextView titleView;
	private Button backButton;
	private TextView balanceText;
	private LinearLayout transferLayout;
	private LinearLayout rechargeLayout;

	/**
	 * Only sets up the wallet views and listeners.
	 */
	public void initViews() {
		this.titleView = ((TextView) findViewById(R.id.txt_top2_title));
		this.titleView.setText("钱包");
		this.backButton = ((Button) findViewById(R.id.btn_top2_back));
		this.backButton.setOnClickListener(new WalletBackClickListener(this));
		this.balanceText = ((TextView) findViewById(R.id.my_wallet_feature));
		// The balance is always set to "0" here; nothing in this class loads another value.
		this.balanceText.setText("0");
		this.transferLayout = ((LinearLayout) findViewById(R.id.ll_wallet_zhuanzhang));
		this.transferLayout.setOnClickListener(new WalletEmptyClickListener(this));
		this.rechargeLayout = ((LinearLayout) findViewById(R.id.ll_wallet_chongzhi));
		this.rechargeLayout.setOnClickListener(new WalletNoopClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_wallet);
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without adding items leaves the options menu empty.
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}

/*
 * 点击我的钱包ui
 */
