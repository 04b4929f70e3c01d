/*
 * Lets the user enter the amount for a coupon being published. The input box is prefilled from the
 * "money" intent extra, and the back and confirm buttons are handled by separate listeners that
 * are given this activity.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;

/**
 * 发布优惠券时选择金额的类
 */
public class CouponMoneyUi extends BaseUiAuth{

	private  Button backButton, confirmButton;//画面上返回和确定两个按钮组件定义
	private TextView titleText;//画面上标题
	/**
	 * Not private, so other classes in this package can reach the input box.
	 */
	EditText moneyEdit;

   	@Override
   	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置画面打开用的xml文件
        setContentView(R.layout.couponmoney);
        //取得画面上返回按钮
        backButton = (Button) findViewById(R.id.btn_top2_back);
        //为返回按钮注册监听器
        backButton.setOnClickListener(new CouponMoneyBackListener(this));
        //取得画面上金额输入框
        moneyEdit = (EditText) findViewById(R.id.etxt_money);
        //取得本画面对应的Intent以及该Intent的String值（money）
        Bundle intentBundle = getIntent().getExtras();
        // getExtras must not be null here; a missing "money" key only yields null.
        String money = intentBundle.getString("money");
        moneyEdit.setText(money);
        //取得确定按钮
        confirmButton = (Button) findViewById(R.id.btn_determine);
        //为确定按钮注册监听器
        confirmButton.setOnClickListener(new CouponMoneyConfirmListener(this));
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

    //在此画面启动时设置标题栏
	@Override
	public void onStart(){
		super.onStart();//调用父类onStart
		// Set in onStart, so the title is applied again each time the screen becomes visible.
		titleText = (TextView) findViewById(R.id.txt_top2_title);
		titleText.setText("领取金额");//设置标题为“领取金额”
	}
}
