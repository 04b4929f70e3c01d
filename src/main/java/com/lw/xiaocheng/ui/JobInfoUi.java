/*
 * Shows one job posting and shares it. Each onStart reads infoId from the intent and requests the
 * posting under code 2049 with an encrypted site id; onResult fills the text views, points the
 * call button at the shown phone number and builds two side lists from the returned JobList. The
 * share overrides build WeChat, QQ and SMS messages from the title and requirement text on screen,
 * so they use whatever those views hold at that moment. onCreate stores this activity in the
 * static instance field and creates the static QQ objects.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.JobInfo;
import com.lw.xiaocheng.model.JobList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class JobInfoUi extends BaseUiAuth {
	
	private TextView titleText;
	private ImageView backButton;
	ImageView optionButton;
	
	private TextView jobTitleView;
	private TextView salaryView;
	private TextView accommodationView;
	private TextView requirementView;
	private TextView companyView;
	private TextView linkmanView;
	TextView linkTelView;
	private TextView nickView;
	private TextView modifyTimeView;
	
	private String infoId;
	
	private ImageButton callButton;
	private ListView leftJobListView;
	private ListView rightJobListView;
	JobInfoListAdapter leftJobAdapter;
	JobInfoListAdapter rightJobAdapter;
	LinkedList<JobList> leftJobs = new LinkedList<JobList>();
	LinkedList<JobList> rightJobs = new LinkedList<JobList>();
	@SuppressLint("HandlerLeak")
	private Handler uiHandler = new JobInfoUiHandler(this);
	/**
	 * Static, so each onCreate replaces the QQ auth and share objects for every instance of this
	 * screen.
	 */
	private static com.tencent.connect.auth.QQAuth tencent = null;
	static com.tencent.connect.share.QQShare qqListener = null;
	public static JobInfoUi instance = null;
	
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new JobInfoShareHandler(this);

	private void sendWeChatMessage(int flag) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lw.xiaocheng";
		WXMediaMessage message = new WXMediaMessage(webpage);
		message.title = jobTitleView.getText().toString();
		String requirement = requirementView.getText().toString();
		// Emoticon markup is stripped from the description before it goes to WeChat.
		requirement = StringUtils.removeEmoticons(requirement);
		message.description = requirement; 
		message.setThumbImage(BitmapFactory.decodeResource(getResources(),R.drawable.icon));
			
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction string, so requests sent in
		// different milliseconds get different ones.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = message;
		req.scene = flag == 0 ? 0 : 1;
		wxApi.sendReq(req);
	}
	
	@Override
	public void onResult(int requestCode, ResponseParser parser) {
		super.onResult(requestCode, parser);
		switch(requestCode) {
			case 2049: {
			
				try {
					// parseInt throws on a non-numeric status; the catch below logs it and leaves
					// the views unchanged.
					Integer status = Integer.parseInt(parser.getStatus());
					if(status == 200) {
						JobInfo job = (JobInfo)parser.getObject("JobInfo");	
						jobTitleView.setText(job.getTitle());
						salaryView.setText(job.getSal());
						// zhusu 1, 2 and 3 each pick one of three labels, and any other number
						// leaves the label empty; a non-numeric value throws and stops the
						// remaining views from being filled.
						Integer zhusu = Integer.parseInt(job.getZhusu());
						String strZhusu = "";
						
						if(zhusu == 1) {
							strZhusu = "包吃";
						} else if(zhusu == 2) {
							strZhusu = "包住";
						} else if(zhusu == 3) {
							strZhusu = "包吃住";
						}
						accommodationView.setText(strZhusu);
						String requirement = job.getRec();
						requirementView.setText(requirement);
						
						companyView.setText(job.getJigou());
						linkmanView.setText(job.getLinkman());
						linkTelView.setText(job.getLinktel());
						nickView.setText(job.getNick());
						
						// The pattern MM-dd HH:mm:ss shows month, day and time, with no year.
						modifyTimeView.setText(DateUtils.formatTimestamp(job.getModifytime(), "MM-dd HH:mm:ss"));
						
						// The listener gets the phone number as displayed, read back from
						// linkTelView.
						callButton.setOnClickListener(new CallClickListener(this, linkTelView.getText().toString()));
						
						ArrayList list = parser.getList("JobList");
						// Both lists are cleared on each load, so a repeat request from onStart
						// rebuilds them instead of appending.
						this.leftJobs.clear();
						this.rightJobs.clear();
						int iCount = 0;
						int size = list.size();
						// Only lists of one or two items are placed: size 1 puts list.get(0) in
						// the left list; size 2 puts list.get(0) left and list.get(1) right. Other
						// sizes add nothing, and adapters are still set over the empty lists.
						if(size > 0) {
							if(size == 1) 
							{
								iCount = 1;
								JobList jobInfoes = (JobList)list.get(iCount-1);
								leftJobs.add(jobInfoes);
							} 
							else if(size == 2) 
							{
								iCount = 2;
								JobList jobInfoes = (JobList)list.get(iCount-2);
								leftJobs.add(jobInfoes);
								jobInfoes = (JobList)list.get(iCount-1);
								rightJobs.add(jobInfoes);
							}
							// Both adapters and both click listeners are rebuilt on each load over
							// the freshly filled lists.
							this.leftJobAdapter = new JobInfoListAdapter(this, this.app, this.leftJobs, 1);
							this.rightJobAdapter = new JobInfoListAdapter(this, this.app, this.rightJobs, 2);
							this.leftJobListView.setAdapter(leftJobAdapter);
							this.leftJobListView.setOnItemClickListener(new JobInfoCommentItemClickListener(this));
							this.rightJobListView.setAdapter(rightJobAdapter);
							this.rightJobListView.setOnItemClickListener(new JobInfoRelatedItemClickListener(this));
						}
					}
					// 203 is checked apart from 200 and shows the server's message as a toast.
					if(status == 203) {
						this.showToast(parser.getMessage());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				break;
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.jobinfo); 
		// Public and static, so other code can reach the most recently created screen.
		instance = this;
		backButton = (ImageView)this.findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new JobInfoBackListener(this));
		optionButton = (ImageView)this.findViewById(R.id.main_top_option);
		optionButton.setOnClickListener(new JobInfoShareClickListener(this));
		jobTitleView = (TextView)this.findViewById(R.id.txt_jobInfoTitle);
		salaryView = (TextView)this.findViewById(R.id.txt_jobInfoSal);
		accommodationView = (TextView)this.findViewById(R.id.txt_jobInfoZhusu);
		requirementView = (TextView)this.findViewById(R.id.txt_jobInfoRec);
		companyView = (TextView)this.findViewById(R.id.txt_jobInfoJigou);
		linkmanView = (TextView)this.findViewById(R.id.txt_jobInfoLinkman);
		linkTelView = (TextView)this.findViewById(R.id.txt_jobInfoLinktel);
		callButton = (ImageButton)this.findViewById(R.id.imgbtn_callLinkTel);
		nickView = (TextView)this.findViewById(R.id.txt_nick);
		modifyTimeView = (TextView)this.findViewById(R.id.txt_modifytime);
		leftJobListView = (ListView)this.findViewById(R.id.mListView1);
		rightJobListView = (ListView)this.findViewById(R.id.mListView2);
		tencent = com.tencent.connect.auth.QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		qqListener = new com.tencent.connect.share.QQShare(this, tencent.getQQToken());
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	

	@Override
	public void onStart() {		
		super.onStart();		
		titleText = (TextView)this.findViewById(R.id.txt_top_infotitle);
		titleText.setText("招聘");
		// Runs on every start, so the posting is requested again each time the screen becomes
		// visible.
		infoId = this.getIntent().getExtras().getString("infoId");
		
		Map params = new HashMap();
		String szUrl = currentCustomer.getSurl();
		String site_id = currentCustomer.getSiteid();
		AesEncryptor aes = new AesEncryptor();
		// the site id is sent Base64-encoded, then AES-encrypted as hex
		String encryptedSiteId = null;
		// If encryption throws, the request still goes out with site_id set to null.
		try {
			encryptedSiteId = AesEncryptor.bytesToHex(aes.encrypt(Base64Utils.encode(site_id)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("site_id", encryptedSiteId);
		params.put("id", infoId);
		this.requestWithParams(2049, "/Job/getInfoById", szUrl, params);
	}
	
	@Override
	public void onPublishSimilar() {
		super.onPublishSimilar();
		openPage(JobUi.class);
	}
	
	@Override
	public void onShareQQ() {
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", jobTitleView.getText().toString());
		params.putString("summary", requirementView.getText().toString());
		params.putString("targetUrl", "http://app-site.example/app/");
		params.putString("imageUrl", "http://app-site.example/icon.png");
		params.putString("appName", "易聘");
		// The QQ share runs on its own thread through JobInfoShareTask; its summary is the
		// requirement text as shown, with emoticons left in.
		new Thread(new JobInfoShareTask(this, params)).start();
	}

	@Override
	public void onShareSms() {

		String message = "【来自易聘】" + jobTitleView.getText().toString() + " http://app-site.example/app/";

		// 设置发送的信息
		Uri smsToUri = Uri.parse("smsto:");
		Intent mIntent = new Intent(android.content.Intent.ACTION_VIEW,		smsToUri);
		mIntent.putExtra("sms_body", message);
		mIntent.setType("vnd.android-dir/mms-sms");
		
		// Before the SMS screen opens, a 1006 request to /Customer/produceScore is sent for the
		// current customer, with LookupStrings.scoreType4 as the score and fixed AppConstants
		// entries as top limit and type.
		Map params = new HashMap();			
		params.put("customer_id", currentCustomer.getCid());
		String score = LookupStrings.scoreType4;
		params.put("score", score);
		String toplimit = AppConstants.SCORE_TOP_LIMITS[4];
		params.put("toplimit", toplimit);
		params.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		this.requestWithMap(1006, "/Customer/produceScore", params);
		
		// The SMS screen is opened for a result under request code 1002.
		startActivityForResult(mIntent, 1002);
	}

	@Override
	public void onShareWeChat(int scene) {
		super.onShareWeChat(scene);
		// The scene is passed on as the WeChat scene flag, so 0 selects scene 0 and any other
		// value selects scene 1.
		sendWeChatMessage(scene);
	}

}
