/*
 * Screen for an exchange that uses the card code and coupon id passed in its extras. onCreate
 * reads those extras, binds the confirm and cancel buttons and sets up the vibrator and a
 * SoundPool with the shake sound. It then starts the feedback: a vibration, a sound task posted
 * 500 ms later and a ShakeExchangeCancelTask posted 3000 ms later. Replies with flag 2039 either
 * open MyTreasureUi or allow another try, up to three.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.Button;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.util.LogUtils;

public class ShakeExchangeUi extends BaseUiAuth {

	Button confirmButton;
	Button cancelButton;
	Vibrator vibrator;
	SoundPool soundPool;
	int soundId;
	String cardCode = null;
	String couponId = null;
	/**
	 * Counts failed exchange replies; see the 2039 case.
	 */
	private int retryCount = 0;

	@Override
	public void onResult(int flag, ResponseParser parser) {
		super.onResult(flag, parser);
		LogUtils.d("ShakeExchangeUi", "我已经收到反馈信息了，0000！！！,taskId = " + flag);
		switch(flag){
        case 2039:
        	LogUtils.d("ShakeExchangeUi", "我已经收到反馈信息了，11111！！！");
        	try {
			      Integer status = Integer.parseInt(parser.getStatus());
			      if (200 == status) {
			    	  this.showToast("兑换成功");
			    	  this.openPageAndFinish(MyTreasureUi.class);
			      } else if(400 == status) {
				    // Three 400 replies are allowed: retryCount goes 0, 1, 2, 3, and each time
				    // both buttons are activated again. The fourth 400 sees 3, shows the
				    // card-number message and opens MyTreasureUi. Statuses other than 200 and 400
				    // produce no action.
				    if (retryCount < 3) {
						retryCount++;
						this.showToast("兑换失败,请重试！");
						confirmButton.setActivated(true);
						cancelButton.setActivated(true);
					} else {
						this.showToast("兑换功能异常，请使用卡号方式兑换！");
						this.openPageAndFinish(MyTreasureUi.class);
					}
			      }
			    } catch (Exception e) {
			    	e.printStackTrace();
			    }
			  break;
		}
	}

	private void readIntentArgs() {
		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				cardCode = bundle.getString("code");
				couponId = bundle.getString("couponid");
			}

			// Missing extras only produce a toast; the screen stays open and the values stay null.
			if (cardCode == null) {
				this.showToast("传入的卡号信息错误,请重新进入！");
			}
			if (couponId == null) {
				this.showToast("传入的活动息错误,请重新进入！");
			}
		}
	}

	private void startFeedback() {
		vibrateAndPlaySound();
		new Handler().postDelayed(new ShakeExchangeCancelTask(this), 3000);
	}

	public void vibrateAndPlaySound() {
		// 震动
		long[] pattern = new long[] { 500, 200, 500, 200 };
		vibrator.vibrate(pattern, -1);
		new Handler().postDelayed(new ShakeExchangeSoundTask(this), 500);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shakeexchange);
		readIntentArgs();
		confirmButton = (Button)findViewById(R.id.confirm);
		confirmButton.setOnClickListener(new ShakeExchangeSubmitListener(this));
		cancelButton = (Button)findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new ShakeExchangeCancelListener(this));
		vibrator = (Vibrator) getApplication().getSystemService("vibrator");
		// Up to 10 simultaneous streams on the system stream; load returns an id at once while the
		// sound loads asynchronously.
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		soundId = soundPool.load(this, R.raw.shake, 0);

		// Runs last because vibrateAndPlaySound uses vibrator, which is assigned just above.
		startFeedback();
	}

}
