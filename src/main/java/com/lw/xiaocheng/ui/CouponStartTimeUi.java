/*
 * Lets the user pick the start date and time of a coupon event. onCreate binds a date picker and a
 * 24-hour time picker preset to 08:00, and the back and confirm buttons are handled by separate
 * listeners that are given this activity. The title is set in onStart.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;

/**
 * 设置优惠券活动起始时间的类
 */
public class CouponStartTimeUi extends BaseUiAuth{

	private  Button backButton;//返回按钮
	private Button confirmButton;//确定按钮
	private TextView titleText;
	/**
	 * Not private, so other classes in this package can read the chosen values.
	 */
	DatePicker datePicker;
	TimePicker timePicker;

   	@Override
   	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置画面打开用的xml文件
        setContentView(R.layout.couponstarttime);
        //取得画面上返回按钮
        backButton = (Button) findViewById(R.id.btn_top2_back);
        //为返回按钮注册监听器
        backButton.setOnClickListener(new CouponStartTimeBackListener(this));
        //取得画面上的日期选择组件和时间选择组件
        datePicker = (DatePicker)findViewById(R.id.datePicker1);
        timePicker = (TimePicker)findViewById(R.id.timePicker1);
        // 24-hour mode with a preset of 8:00. The date picker keeps its own default date.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(8);
        timePicker.setCurrentMinute(0);
       //取得画面上确定按钮
        confirmButton = (Button) findViewById(R.id.btn_determine);
        //为确定按钮注册监听器
        confirmButton.setOnClickListener(new CouponStartTimeConfirmListener(this));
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
		titleText.setText("活动开始时间");//设置标题为“活动开始时间”
	}
}
