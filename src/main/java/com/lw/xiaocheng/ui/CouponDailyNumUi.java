/*
 * Lets the user edit a daily number, taken from the "dailyNum" intent extra and shown in a text
 * field. The back and confirm buttons are handed to separate listener classes that receive this
 * activity.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;

public class CouponDailyNumUi extends BaseUiAuth {

	private TextView titleText;
	private Button backButton;
	private Button confirmButton;
	EditText dailyNumEdit;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupondailynum);
		backButton = (Button)this.findViewById(R.id.btn_top2_back);
	    backButton.setOnClickListener(new CouponDailyNumBackListener(this));
	    dailyNumEdit = (EditText)findViewById(R.id.etxt_couponDailyNum);
	    // The extras must be present, or getExtras() returns null and this line throws.
	    String dailyNum = getIntent().getExtras().getString("dailyNum");
	    dailyNumEdit.setText(dailyNum);
	    confirmButton = (Button)this.findViewById(R.id.btn_determine);
	    confirmButton.setOnClickListener(new CouponDailyNumConfirmListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	
	@Override
	public void onStart() {
		super.onStart();
		// The title is set in onStart, so it is applied again each time the screen becomes
		// visible.
		titleText = (TextView)findViewById(R.id.txt_top2_title);
	    titleText.setText("日领取人数");
		
	}
}
