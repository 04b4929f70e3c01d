/*
 * Screen with a date picker for choosing an exchange deadline, built the same way as the end-date
 * screen. The back and confirm buttons get listener classes that receive this activity, and the
 * picker field has package visibility.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;

public class CouponExchangeTimeUi extends BaseUiAuth {

	private TextView titleText;
	private Button backButton;
	DatePicker datePicker;
	private Button confirmButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.couponexchangetime);
		backButton = (Button)this.findViewById(R.id.btn_top2_back);
	    backButton.setOnClickListener(new CouponExchangeTimeBackListener(this));
	    datePicker = (DatePicker) findViewById(R.id.datePicker1);
	    confirmButton = (Button)this.findViewById(R.id.btn_determine);
	    confirmButton.setOnClickListener(new CouponExchangeTimeConfirmListener(this));

		 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onStart() {
		// The title is set on every start, and it depends on the layout that onCreate set.
		super.onStart();
		titleText = (TextView)findViewById(R.id.txt_top2_title);
	    titleText.setText("兑换截止时间");
		
	}
}
