/*
 * Daily check-in screen that shows the customer's points and whether they have checked in today.
 * onResume sets the labels for a logged-out user. When the user is logged in, it asks the server
 * for the current points (tag 1027) and reads today's check-in from the local record store.
 * onResult applies the points reply and the check-in reply (tag 1026), saving the customer and the
 * check-in time locally.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.dao.SignRecodeDao;
import com.lw.xiaocheng.util.DateUtils;

import java.util.HashMap;

public class AttendanceUi extends BaseUiAuth {
	
	private TextView titleText;
	private ImageView backButton;
	
	private ImageView shopButton;
	
	private TextView signFlagText;
	private TextView signTipText;
	
	private LinearLayout signLayout;
	
	private TextView scoreText;
	
	/**
	 * Created in initViews, which onCreate runs before onResume reads hasSignedToday from it.
	 */
	SignRecodeDao signHelper;
	
	private void initViews() {
		scoreText = (TextView) findViewById(R.id.tv_customer_scorenum);
		signHelper = new SignRecodeDao(this.app);
		
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new AttendanceFinishClickListener(this));
		
		titleText = (TextView) findViewById(R.id.txt_top2_title);
		titleText.setText("每日签到");
		
		shopButton = (ImageView) findViewById(R.id.img_goto_shop);
		shopButton.setOnClickListener(new AttendanceToShopClickListener(this));
		
		signTipText = (TextView) findViewById(R.id.tv_sign_tip);
		signFlagText = (TextView) findViewById(R.id.tv_sign_flag);
		
		signLayout = (LinearLayout) findViewById(R.id.ll_check_is_sign);
		signLayout.setOnClickListener(new AttendanceSignClickListener(this));
	}
	
	@Override
	public void onResult(int callbackTag, ResponseParser parser) {
		super.onResult(callbackTag, parser);
		switch(callbackTag) {
			case 1026:
				try {
					String statusCode = parser.getStatus();
					Integer status = Integer.parseInt(statusCode);
					// On success the message field carries the new point total; otherwise it is
					// the text shown to the user as is.
					String scorenum = parser.getMessage();
					String message = scorenum;
					if(status.intValue() == 200) {
						// On success the check-in time is stored first, then the customer with the
						// new points is saved, so both the check-in and the new points are kept
						// locally.
						int signtime = DateUtils.getNowSeconds();
						new SignRecodeDao(this.app).saveSignRecord(currentCustomer.getCid(), signtime);
						currentCustomer.setScorenum(scorenum);
						new CustomerDao(this.app).saveCustomer(currentCustomer);
						this.scoreText.setText(scorenum);
						message = "签到成功";
						this.signFlagText.setText("已签到");
					}
					this.showToast(message);
				} catch(Exception e) {
					e.printStackTrace();
				}
				break;
			case 1027:
				try {
					String statusCode = parser.getStatus();
					Integer status = Integer.parseInt(statusCode);
					if(status.intValue() == 200) {
						String scorenum = parser.getMessage();
						// Writes the customer only when the server's points differ from the stored
						// ones. The label then shows the stored value, which matches the server's
						// value either way.
						if(!scorenum.equals(this.currentCustomer.getScorenum())) {
							currentCustomer.setScorenum(scorenum);
							new CustomerDao(this.app).saveCustomer(currentCustomer);
						}
						this.scoreText.setText(this.currentCustomer.getScorenum());
					}
				} catch(Exception e) {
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
		setContentView(R.layout.attendance);
		this.initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if(!this.currentCustomer.isLogin()) {
			this.signTipText.setText("请先登录再来签到");
			this.signFlagText.setText("未登录");
			this.scoreText.setText("0");
		} else {
			// 请求用户当前积分
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("customerid", currentCustomer.getCid());
			this.requestWithMap(1027, "/Customer/getScoreNumByCustomerId", map);
			
			// A result of 0 means not yet checked in; any other value shows the checked-in label.
			// Both branches use the same tip text.
			if(this.signHelper.hasSignedToday() == 0) {
				this.signTipText.setText("签到领取积分");
				this.signFlagText.setText("签到");
			} else {
				this.signTipText.setText("签到领取积分");
				this.signFlagText.setText("已签到");
			}
		}
	}
	
}
