/*
 * Displays one job-seeker resume and lets the user call or share it. onStart reads "infoId" from
 * the launching intent, encrypts the customer's site id and requests the record as request type
 * 2089. onResult fills the text views from the returned ResumeInfo and binds the call button to
 * the phone number. The WeChat, QQ and SMS share callbacks build their text from the name and
 * phone views, so they carry data only after that response has been shown. onCreate must run
 * first, because it binds every view and creates the static QQ auth and share objects.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.ResumeInfo;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.HashMap;

public class ResumeInfoUi extends BaseUiAuth {
	/**
	 * Static, so one QQ auth object and one share helper are shared by all instances; each
	 * onCreate replaces both.
	 */
	private static com.tencent.connect.auth.QQAuth tencentApi = null;
	static com.tencent.connect.share.QQShare shareHelper = null; 
	
	/**信息标题*/
	private TextView infoTitleView;
	
	/**顶部信息标题*/
	private TextView topTitleView;
	
	/**名称*/
	private TextView nameView;
	
	/**性别*/
	private TextView sexView;
	
	/**年龄*/
	private TextView birthView;
	
	/**期望职位类型*/
	private TextView potnameView;
	
	
	/**期望待遇*/
	private TextView salaryView;
	
	/**学历*/
	private TextView eduView;
	
	/**工作经验*/
	private TextView workexpView;
	
	/**个人简历*/
	private TextView resconView;
	
	/**联系电话*/
	TextView linktelView;
	
	/**拨打联系电话按钮*/
	private ImageButton callButton;
	
	/**昵称*/
	private TextView nickView;
	
	/**发布时间*/
	private TextView modifytimeView;
	
	
	/**拨打按钮触摸监听*/
	public View.OnTouchListener touchListener = new ResumeInfoTouchListener(this);
	
	/**返回按钮*/
	private ImageView backButton;
	
	/**右上角设置按钮*/
	ImageView optionButton;
	
	/**信息id*/
	private String infoId;
	
	/**调小或调大RGB色调以实现明亮度的调节
	 * @param imageView 显示图片的ImageView
	 * @param brightness 色调亮度值*/
	void adjustBrightness(ImageView imageView, int brightness){
		// In this 4x5 matrix the fifth column is added to R, G and B, while alpha is left
		// unchanged. For example, brightness 30 turns a pixel (100,100,100) into (130,130,130),
		// and a negative value darkens it. Results are clamped to 0..255.
		ColorMatrix matrix = new ColorMatrix();
		matrix.set(new float[]{
				1,0,0,0,brightness,
				0,1,0,0,brightness,
				0,0,1,0,brightness,
				0,0,0,1,0
		});
		imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
	}
	

	/**
	 * The Handler is bound to this activity through ResumeInfoShareHandler. The annotation
	 * silences the lint warning about a non-static Handler.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler12 = new ResumeInfoShareHandler(this);
	
	@Override
	public void onResult(int type, ResponseParser response) {
		super.onResult(type, response);
		Integer status;
		switch(type){
			// 2089 is the request type sent in onStart, so only the resume-by-id response takes
			// this branch.
			case 2089:
				try {
					// A non-numeric status throws NumberFormatException, which the catch only
					// logs; the views keep their previous text.
					status = Integer.parseInt(response.getStatus());
					// 通过infoId获取信息成功
					if(status.intValue() == 200){
						ResumeInfo info = (ResumeInfo) response.getObject("ResumeInfo");
						// The title view is made visible only for a non-empty title; otherwise it
						// keeps the visibility set in the layout.
						if(info.getTitle() != null && info.getTitle().length() > 0){
							infoTitleView.setVisibility(View.VISIBLE);
							infoTitleView.setText(info.getTitle());
						}
						nameView.setText(info.getName());
						sexView.setText(info.getSex());
						// Age is the difference of calendar years only, so it ignores month and
						// day. birth must be a bare year string; anything else fails parseInt, and
						// the catch skips every later field.
						int nowYear = Integer.parseInt(DateUtils.getCurrentTime("yyyy"));
						int birthYear = Integer.parseInt(info.getBirth());
						birthView.setText("年龄：" + Integer.toString(nowYear - birthYear));
						potnameView.setText("期望职位类型 : " + info.getPotname());
						salaryView.setText("期望待遇：" + info.getSalary());
						eduView.setText("学历："+info.getEduhistory());
						workexpView.setText("工作经验："+info.getWorkexp());
						resconView.setText("个人履历："+info.getRescon());
						linktelView.setText(info.getLinktel());
						nickView.setText(info.getNick());
						// The timestamp is shown without the year, as month-day and time.
						modifytimeView.setText(DateUtils.formatTimestamp(info.getModifytime(), "MM-dd HH:mm:ss"));
						// The listener receives the number as displayed at this moment, so the
						// call button has no click listener until a 200 response arrives.
						callButton.setOnClickListener(new CallClickListener(this, linktelView.getText().toString()));
					}
					
					// 消息提示
					if(status.intValue() == 203){
						showToast(response.getMessage());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}	
	
	@Override
	public void onShareWeChat(int scene){
		//分享weixin
		super.onShareWeChat(scene);
		// The scene is used as the share target flag: 0 sends to a WeChat chat, and any
		// other value posts to Moments.
		shareToWeixin(scene);
	}
	
	@Override
	public void onPublishSimilar(){
		//跳转到求职发布页面
		super.onPublishSimilar();
		openPage(ResumeUi.class);
	}
	/**
	 * 分享到QQ
	 */
	@Override
	public void onShareQQ(){
		// The bundle is built on the calling thread from the views' current text, then handed to
		// ResumeInfoShareRunnable, which runs on a new thread.
		Bundle params = new Bundle();
	    params.putInt("req_type", 1);
	    params.putString("title", "求职："+nameView.getText().toString());
	    params.putString("summary",  "联系电话："+linktelView.getText().toString());
	  	params.putString("targetUrl", "http://app-site.example/app/");
	    params.putString("imageUrl", "http://app-site.example/icon.png");
	    params.putString("appName", "晓城");
	    Thread thread = new Thread(new ResumeInfoShareRunnable(this,params));
		thread.start();
	 
	}
	/**
	 * 分享到微信/朋友圈
	 * @param flag 判断分享到微信还是朋友圈
	 */
	private void shareToWeixin(int flag){
		String url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lw.xiaocheng";
		WXWebpageObject webpage = new WXWebpageObject();
	    webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "求职:" + nameView.getText().toString();
		// Emoticons are stripped from the description only; the title is sent unchanged.
		msg.description = StringUtils.removeEmoticons("联系电话：" + linktelView.getText().toString());
		msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.icon));
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction string, so sends started at
		// different moments get different transactions.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		
		//判断用户选择的是微信好友/朋友圈 	  
		if(flag == 0){
			req.scene = SendMessageToWX.Req.WXSceneSession; 
		}else{
			req.scene = SendMessageToWX.Req.WXSceneTimeline; 
		}
		//请求发送消息给微信
		wxApi.sendReq(req);
		
	}

	@Override
	public void onShareSms(){
		//发送短信
		String smscon = "【来自晓城】求职：" + nameView.getText().toString() + 
				" 电话：" + linktelView.getText().toString() + "http://app-site.example/app/";
		
		Uri uri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_VIEW,uri);
		intent.putExtra("sms_body", smscon);
		intent.setType("vnd.android-dir/mms-sms");
		// Besides opening the SMS app, this sends a score request (type 1006) for the current
		// customer. It carries a score value plus a top limit and a task key taken from fixed
		// AppConstants slots. The request goes out before the SMS screen opens, whether or not a
		// message is then sent.
		HashMap infoMap = new HashMap();
		infoMap.put("customer_id", currentCustomer.getCid());
		infoMap.put("score", LookupStrings.scoreType4);
		infoMap.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		infoMap.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		requestWithMap(1006, "/Customer/produceScore", infoMap);
		// The SMS activity's result comes back under request code 1002.
		startActivityForResult(intent, 1002);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resumeinfo);
		
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new ResumeInfoBackClickListener(this));
		
		optionButton = (ImageView) findViewById(R.id.main_top_option);
		optionButton.setOnClickListener(new ResumeInfoShareClickListener(this));

		// 设置模块类型或信息标题
		infoTitleView = (TextView) findViewById(R.id.txt_title);
		
		nameView = (TextView) findViewById(R.id.txt_resumeInfoName);
		sexView = (TextView) findViewById(R.id.txt_resumeInfoSex);
		birthView = (TextView) findViewById(R.id.txt_resumeInfoBirth);
		potnameView = (TextView) findViewById(R.id.txt_resumeInfoPotname);
		salaryView = (TextView) findViewById(R.id.txt_resumeInfoSalary);
		eduView = (TextView) findViewById(R.id.txt_resumeInfoEduhistory);
		workexpView = (TextView) findViewById(R.id.txt_resumeInfoWorkexp);
		resconView = (TextView) findViewById(R.id.txt_resumeInfoRescon);
		linktelView = (TextView) findViewById(R.id.txt_resumeInfoLinktel);

		callButton = (ImageButton) findViewById(R.id.imgbtn_callLinkTel);
		// Only the touch listener is attached here; the click listener is added in onResult, once
		// the phone number is known.
		callButton.setOnTouchListener(touchListener);
		nickView = (TextView) findViewById(R.id.txt_nick);
		modifytimeView = (TextView) findViewById(R.id.txt_modifytime);

		// Runs on every onCreate, overwriting the static fields shared with other instances.
		tencentApi = com.tencent.connect.auth.QQAuth.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
		shareHelper = new com.tencent.connect.share.QQShare(this, tencentApi.getQQToken());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart(){
		super.onStart();
		topTitleView = (TextView) findViewById(R.id.txt_top_infotitle);
		topTitleView.setText("求职");
		// The page must be started with extras. Without them getExtras returns null and the next
		// line throws.
		Bundle extras = super.getIntent().getExtras();
		// The request is sent on every onStart, so returning to the page reloads the resume.
		infoId = extras.getString("infoId");
		
		HashMap<String, String> params = new HashMap<String, String>();
		String surl = currentCustomer.getSurl();
		String site_id = currentCustomer.getSiteid();
		AesEncryptor aesEncryptor = new AesEncryptor();
		String result = null;
		try {
			// The site id is Base64-encoded, AES-encrypted and then hex-encoded. If any step
			// throws, result stays null and site_id is put into the map as null.
			result = AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(site_id)));
		} catch (Exception e) {				
			e.printStackTrace();
		}
		params.put("site_id", result);
		params.put("id", infoId);
		requestWithParams(2089, "/Resume/getInfoById", surl, params);
	}
}
