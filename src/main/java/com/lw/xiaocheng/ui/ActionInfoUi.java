/*
 * Shows one activity's details, lets the user sign up for it, and pages through its pictures.
 * onCreate binds the views, prepares the picture pager, then asks for the activity by the id in
 * the launching intent. onResult fills the screen from that reply (tag 2108) and handles the
 * sign-up reply (tag 2109). The click and page-change listeners are separate classes given this
 * activity, and several fields, such as infoId, statusCode, applied, pageIndex and pageNumText,
 * are left package-visible.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.list.MyPageAdapter;
import com.lw.xiaocheng.model.ActionInfo;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ActionInfoUi extends BaseUiAuth {
	private TextView titleText;
	private ImageView backView;
	private ImageView shareButton;
	
	TextView actionNameText;
	private TextView detailText;
	private TextView notificationText;
	private LinearLayout renciLayout;
	private TextView totalRenciText;
	private TextView renciText;
	private TextView timeText;
	private TextView addressText;
	private TextView linkManText;
	TextView linkTelText;
	private ImageButton callButton;
	private TextView joinButton;
	private TextView moneyText;
	private TextView statusText;
	/**
	 * Assigned only in requestActionInfo and reused by applyAction, so a sign-up is sent for the
	 * activity id this screen was opened with.
	 */
	String infoId;
	boolean fromPush;
	/**
	 * Sign-up window state from the last 2108 reply: 0 means not yet open, 1 means open, 2 means
	 * closed. It stays 0 until that reply arrives.
	 */
	int statusCode = 0;
	/**
	 * Set to 1 as soon as a sign-up is sent. It is put back to 0 when the 2109 reply is not 200 or
	 * cannot be read.
	 */
	int applied = 0;
	
	private LinearLayout.LayoutParams imageLayoutParams;
	private RelativeLayout imageControlLayout;
	private ViewPager viewPager;
	private ArrayList imageViews = null;
	private MyPageAdapter pagerAdapter;
	/**
	 * One-based page number shown as index/count; it starts at 1 while the pager starts at item 0.
	 */
	int pageIndex = 1;
	TextView pageNumText;
	View pageView = null;
	int picCount;
	private String[] picPaths;
	/**
	 * Guards the picture setup so a repeated 2108 reply does not add a second set of ImageViews to
	 * imageViews.
	 */
	private boolean imagesLoaded = false;
	
	// 声明初始化界面的方法
	private void initViews() {
		titleText = (TextView) findViewById(R.id.txt_top_infotitle);
		titleText.setText("活动详情");
		backView = (ImageView) findViewById(R.id.img_top_back);
		shareButton = (ImageView) findViewById(R.id.main_top_share);

		actionNameText = (TextView) findViewById(R.id.tv_actioninfotitle);
		detailText = (TextView) findViewById(R.id.tv_actioninfo_detail);
		notificationText = (TextView) findViewById(R.id.tv_actioninfo_notification);
		
		renciLayout = (LinearLayout) findViewById(R.id.ll_action_renci);
		totalRenciText = (TextView) findViewById(R.id.tv_action_totalrenci);
		renciText = (TextView) findViewById(R.id.tv_action_renci);
		timeText = (TextView) findViewById(R.id.tv_action_time);
		moneyText = (TextView) findViewById(R.id.tv_action_money);
		addressText = (TextView) findViewById(R.id.tv_action_address);
		
		linkTelText = (TextView) findViewById(R.id.tv_actionlinktel);
		linkManText = (TextView) findViewById(R.id.tv_actionlinkman);
		callButton = (ImageButton) findViewById(R.id.imgbtn_actiontel);
		
		joinButton = (TextView) findViewById(R.id.tv_join);
		statusText = (TextView) findViewById(R.id.tv_actionstatus);
		
		shareButton.setOnClickListener(clickListener);
		backView.setOnClickListener(clickListener);
		renciLayout.setOnClickListener(clickListener);
		joinButton.setOnClickListener(clickListener);
		callButton.setOnClickListener(clickListener);
	}
	// 单击事件
	private View.OnClickListener clickListener = new ActionInfoClickListener(this);

	/**
	 * Requires extras with infoId. push defaults to false when absent and later decides where the
	 * back key leads. If the Base64, AES and hex steps throw, site_id is sent as null.
	 */
	private void requestActionInfo() {
		Bundle extras = getIntent().getExtras();
		infoId = extras.getString("infoId");
		fromPush = extras.getBoolean("push", false);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String surl = currentCustomer.getSurl();
		String siteid = currentCustomer.getSiteid();
		AesEncryptor encryptor = new AesEncryptor();
		String stid = null;
		try {
			byte[] input = encryptor.encrypt(Base64Utils.encode(siteid));
			stid = AesEncryptor.bytesToHex(input);
		} catch (Exception e) {
			e.printStackTrace();
		}
		paramMap.put("site_id", stid);
		paramMap.put("id", infoId);
		
		this.requestWithParams(2108, "/Action/getInfoById", surl, paramMap);
	}
	
	// 提交报名信息
	void applyAction(String name, String sex, String age, String telphone) {
		// Sends the entered name, sex, age and phone with the customer id and the loaded infoId.
		// applied is raised and the loading indicator shown right after the request call. The 2109
		// branch of onResult hides the indicator again whatever the outcome.
		String surl = currentCustomer.getSurl();
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String siteid = currentCustomer.getSiteid();
		AesEncryptor encryptor = new AesEncryptor();
		String stid = null;
		try {
			byte[] input = encryptor.encrypt(Base64Utils.encode(siteid));
			stid = AesEncryptor.bytesToHex(input);
		} catch (Exception e) {
			e.printStackTrace();
		}
		paramMap.put("site_id", stid);
		paramMap.put("customerid", currentCustomer.getCid());
		paramMap.put("id", infoId);
		paramMap.put("name", name);
		paramMap.put("sex", sex);
		paramMap.put("age", age);
		paramMap.put("telphone", telphone);
		
		this.requestWithParams(2109, "/Action/addApplicant", surl, paramMap);
		applied = 1;
		this.showLoading();
	}
	
	/**
	 * Both branches hide the loading indicator in finally, so it is cleared on success, on a
	 * non-200 status and on a parse failure alike.
	 */
	@Override
	public void onResult(int callbackTag, ResponseParser parser) {
		super.onResult(callbackTag, parser);
		switch(callbackTag) {
			case 2108:
				try {
					String resultCode = parser.getStatus();
					Integer status = Integer.valueOf(Integer.parseInt(resultCode));
					if(status.intValue() == 200) {
						ActionInfo actionInfo = (ActionInfo) parser.getObject("ActionInfo");
						actionNameText.setText(actionInfo.getTitle());
						totalRenciText.setText("限报"+actionInfo.getTotalRenci()+"人");
						renciText.setText("已报"+actionInfo.getRenci()+"人");
						timeText.setText(DateUtils.formatTimestamp(actionInfo.getActionTime(), "MM-dd HH:mm:ss"));
						addressText.setText(actionInfo.getAddress());
						notificationText.setText(actionInfo.getNotification());
						detailText.setText(actionInfo.getActiondes());
						linkTelText.setText(actionInfo.getLinkTel());
						linkManText.setText(actionInfo.getLinkMan());
						// Money arrives as a string. Exactly "0" is shown as the free label;
						// anything else is shown as sent.
						if("0".equals(actionInfo.getMoney())) {
							moneyText.setText("免费");
						} else {
							moneyText.setText(actionInfo.getMoney());
						}
						
						// A non-numeric time field throws here, so the status label and the
						// pictures are left unset. Example: with start 100 and end 200, now 50
						// gives 0, now 150 gives 1, and now 200 gives 2, because the end is
						// exclusive.
						int startTime = Integer.parseInt(actionInfo.getStartTime());
						int endTime = Integer.parseInt(actionInfo.getEndTime());
						int nowTime = Integer.parseInt(actionInfo.getNowTime());
						if(nowTime < startTime) {
							statusCode = 0;
							statusText.setText("报名未开始");
							statusText.setBackgroundResource(R.drawable.tv_corner_red);
						} else if((nowTime >= startTime)&&(nowTime < endTime)) {
							statusCode = 1;
							statusText.setText("报名中");
							statusText.setBackgroundResource(R.drawable.tv_corner_red);
						} else {
							statusCode = 2;
							statusText.setText("报名已结束");
							statusText.setBackgroundResource(R.drawable.tv_corner_gray);
						}
						
						String picPaths = actionInfo.getPicpaths();
						// Null and empty strings skip the pager. Example: "a.jpg,b.jpg" splits
						// into two paths, builds two ImageViews and shows "1/2". Each click
						// listener gets the whole comma-separated string plus the view's index,
						// not the split entry.
						if(picPaths != null && picPaths.length() > 0 && !picPaths.equals("") && !imagesLoaded) {
							this.picPaths = picPaths.split(",");
							picCount = this.picPaths.length;
							imageControlLayout.setVisibility(View.VISIBLE);
							for (int i = 0; i < picCount; i++) {
								ImageView imageView = new ImageView(this);
								imageView.setLayoutParams(imageLayoutParams);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								imageView.setOnClickListener(new PhotoOpenClickListener(this, picPaths, i));
								this.loadImage(imageView, this.picPaths[i]);
								imageViews.add(imageView);
							}
							pagerAdapter = new MyPageAdapter(imageViews);
							viewPager.setAdapter(pagerAdapter);
							viewPager.setOnPageChangeListener(pageChangeListener);
							viewPager.setCurrentItem(0);
							pageNumText.setText(pageIndex+"/"+picCount);
							imagesLoaded = true;
						}
					} else {
						// On a non-200 reply the server's message is shown and the fields keep
						// their layout text.
						this.showToast(parser.getMessage());
					}
				} catch(Exception e) {
					e.printStackTrace();
				} finally {
					this.hideLoading();
				}
				break;
			case 2109:
				try {
					String statusCode = parser.getStatus();
					Integer status = Integer.valueOf(Integer.parseInt(statusCode));
					if(status.intValue() == 200) {
						this.showToast("报名成功！");
					} else {
						applied = 0;
						this.showToast("报名失败！");
					}
				} catch(Exception e) {
					applied = 0;
					e.printStackTrace();
				} finally {
					this.hideLoading();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Builds the thumbnail request from "<siteid>/<path>", Base64-encoded, AES-encrypted and
	 * hex-encoded. A hash of that hex string is passed to imageHelper as the key. Any failure is
	 * printed, and no image is requested for the view.
	 */
	private void loadImage(ImageView imageView, String path) {
		AesEncryptor encryptor = new AesEncryptor();
		byte[] encrypt = null;
		try {
			encrypt = encryptor.encrypt(Base64Utils.encode(currentCustomer.getSiteid()+"/"+path));
			String finalPath = AesEncryptor.bytesToHex(encrypt);
			String imageUrl = "http://app.example/site/index.php?s=Api/Image/getThumb//filename/"+finalPath;
			LogUtils.d("ActionInfoUi", "loadImage,imageUrl = " + imageUrl);
			imageHelper.loadImage(imageView, imageUrl, -1, true, HashUtil.hash(finalPath));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Must run before the 2108 reply is handled, because that branch uses imageControlLayout,
	 * imageViews, viewPager, pageNumText and imageLayoutParams, all created here.
	 */
	public void initImagePager() {
		imageControlLayout = (RelativeLayout) findViewById(R.id.rl_img_control);
		imageViews = new ArrayList();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pageNumText = (TextView) findViewById(R.id.txt_viewNum);
		imageLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }
	
	// 定义ViewPageChangeListener监听器
	private ViewPager.OnPageChangeListener pageChangeListener = new ActionInfoPageChangeListener(this);
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actioninfo);
		initViews();
		this.initImagePager();
		// Sent last, so every view the reply fills is already bound.
		requestActionInfo();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	/**
	 * Back goes to the main screen when the screen was opened from a push; otherwise it closes
	 * this screen, and the key is consumed. Other keys return false and are left unhandled here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if(fromPush) {
					this.openPageAndFinish(MainActivityUi.class);
				} else {
					this.closeSelf();
				}
				return true;
		}
		return false;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}

}
