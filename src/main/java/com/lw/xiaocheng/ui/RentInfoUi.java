/*
 * Shows one rental listing and lets the user call, share or publish a similar one. onCreate binds
 * the views, creates the QQ share objects, prepares the image pager and then loadInfo asks the
 * server for the listing with request code 2069, using the id from the launch extras and an
 * AES-encrypted site id. onResult fills the text views from the returned RentInfo, builds one
 * thumbnail view per comma-separated picture path into the pager, and points the call button at
 * the phone number it just displayed. The share callbacks read the displayed title and
 * description, so they only carry data once the 2069 response has arrived. initImagePager must run
 * before any result comes back, because the result handler appends to viewList and uses lp.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.list.MyPageAdapter;
import com.lw.xiaocheng.model.RentInfo;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RentInfoUi extends BaseUiAuth {
	
	// 腾讯QQ
	private static com.tencent.connect.auth.QQAuth tencent = null;
	/**
	 * Static and package-visible; it is rebuilt from the QQAuth token on every onCreate.
	 */
	static com.tencent.connect.share.QQShare qqShare = null;
	
	private TextView topTitle;
	private ImageView backButton;
	ImageView optionButton;
	private ImageButton callButton;
	private String infoId;
	private TextView titleText;
	private TextView htypeText;
	private TextView hareaText;
	private TextView talText;
	private TextView desText;
	private TextView linkmanText;
	TextView linktelText;
	private TextView nickText;
	private TextView modifyTimeText;
	private LinearLayout htypeLayout;
	private RelativeLayout imgControl;
	private ViewPager viewPager;
	private ArrayList viewList = null;
	LinearLayout.LayoutParams lp;
	TextView viewNum;	
	int picCount;
	private String [] picPaths;
	private MyPageAdapter pageAdapter;
	/**
	 * One-based page counter shown as "pageIndex/picCount", so a three-picture listing first reads
	 * 1/3.
	 */
	int pageIndex = 1;
	/**
	 * Set once the pager is built, so a repeated 2069 response does not append a second set of
	 * views to viewList.
	 */
	private boolean picsLoaded = false;

	/**
	 * Kept as a field and attached to the pager only after the pictures are loaded.
	 */
	private android.support.v4.view.ViewPager.OnPageChangeListener pageChangeListener = new RentInfoPageChangeListener(this);
	
	// 加载缩略图
    private void loadThumb(ImageView iv_img,String imgURL){
    	// The thumbnail id is the Base64 of "siteId/imagePath", AES-encrypted and written as hex,
    	// and it is appended to the thumbnail API path. A hash of the same hex string is also
    	// passed to the image loader. Any exception is only printed, and the view is left without
    	// an image.
    	try {
    		AesEncryptor en = new AesEncryptor();
    		String oriPath = Base64Utils.encode(currentCustomer.getSiteid()+"/"+imgURL);
			byte[] secretId = en.encrypt(oriPath);			
			String idHex = AesEncryptor.bytesToHex(secretId);
			String url = "http://localinfo.example/portal/index.php?s=Api/Image/getThumb//filename/"+idHex;
			imageHelper.loadImage(iv_img,url,-1,true,HashUtil.hash(idHex));
    	} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
			
	// 发送微信
	private void shareWeixin(int scene) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lw.xiaocheng";
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = titleText.getText().toString();
		// Emoticons are stripped from the description before it is sent to WeChat.
		msg.description = StringUtils.removeEmoticons(desText.getText().toString());
		Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon);
		msg.setThumbImage(thumb);
		
		Req req = new Req();
		// A timestamp string serves as the transaction id, so each request gets a distinct value.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// Scene 0 sends to a chat session; any other value posts to the timeline.
		req.scene = (scene==0)?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
	}
	
	@Override
	public void onResult(int requestCode, ResponseParser response) {
	    super.onResult(requestCode, response);
		switch (requestCode) {
		// This code matches the request sent by loadInfo.
		case 2069:// 获取出租信息详情	
			String picspaths; 
			try {
				// A non-numeric status throws NumberFormatException, which the catch below prints,
				// and the screen stays unfilled.
				Integer sc = Integer.parseInt(response.getStatus());
				if (sc.intValue() == 200) {	
					RentInfo rentInfo = (RentInfo)response.getObject("RentInfo");
					titleText.setText(rentInfo.getTitle());
					// The house-type row is made visible only for the housing type; for other
					// types its visibility stays as the layout set it.
					if (rentInfo.getType().equals("住房")) {
						htypeLayout.setVisibility(View.VISIBLE);
					}
					htypeText.setText(rentInfo.getHtype());
					hareaText.setText(rentInfo.getHarea()+"平米");
					// A rent of "0" shows the negotiable label; any other value gets a yuan
					// suffix, so "1500" becomes "1500元".
					if (rentInfo.getTal().equals("0")) {
						talText.setText("面议");
					} else {
						talText.setText(rentInfo.getTal()+"元");
					}
					desText.setText(rentInfo.getDes());
					linkmanText.setText(rentInfo.getLinkman());
					linktelText.setText(rentInfo.getLinktel());
					nickText.setText(rentInfo.getNick());
					modifyTimeText.setText(DateUtils.formatTimestamp(rentInfo.getModifytime(),"MM-dd HH:mm:ss"));
					// 图片
					picspaths = rentInfo.getPicpaths();
					// Given "a.jpg,b.jpg", the split yields picCount 2, two image views and a
					// counter of "1/2".
					if (picspaths != null && picspaths.length() > 0 && !picspaths.equals("") && !picsLoaded) {
						picPaths = (picspaths).split(",");
						picCount = picPaths.length;
						imgControl.setVisibility(View.VISIBLE);
						for (int i=0; i<picCount; i++) {
							ImageView iv = new ImageView(this);
							iv.setLayoutParams(lp);
							iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
							// Each click listener gets the full path string and the index of its
							// picture.
							iv.setOnClickListener(new RentInfoPhotoClickListener(this,picspaths,i));
							loadThumb(iv,picPaths[i]);
							viewList.add(iv);
						}
						pageAdapter = new MyPageAdapter(viewList);
						viewPager.setAdapter(pageAdapter);
						viewPager.setOnPageChangeListener(pageChangeListener);
						viewPager.setCurrentItem(0);
						viewNum.setText(pageIndex+"/"+picCount);
						picsLoaded = true;
					}				
					
					// The number is bound after the text view is set, so the call uses the phone
					// number from this response.
					callButton.setOnClickListener(new CallClickListener(this, linktelText.getText().toString()));
				}
				// Status 203 shows the server's message as a toast.
				if (sc.intValue() == 203) {
					showToast(response.getMessage());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
	@SuppressLint("HandlerLeak")
	Handler handler11 = new RentInfoShareHandler(this);
	
	@Override
	public void onShareWeChat(int scene) {
		super.onShareWeChat(scene);
		
		// 发送微信
		shareWeixin(scene);
	}
	
	@Override
	public void onPublishSimilar() {
		super.onPublishSimilar();
		// Publishing a similar listing starts at the rental type chooser.
		openPage(RentTypeListUi.class);
	}
	
	@Override
	public void onShareQQ() {
		// The QQ share bundle uses req_type 1 with the displayed title and summary plus a fixed
		// target and image URL. RentInfoScoreRunnable runs on a new thread.
		final Bundle bundle = new Bundle();
		bundle.putInt("req_type", 1);
	    bundle.putString("title", titleText.getText().toString());   
	    bundle.putString("summary",desText.getText().toString()); 
	    bundle.putString("targetUrl", "http://localinfo.example/app/");  
	    bundle.putString("imageUrl", "http://localinfo.example/icon.png"); 
	    bundle.putString("appName", "晓城"); 

			new Thread(new RentInfoScoreRunnable(this,bundle)).start();
    
	}
	
	@Override
	public void onShareSms() {
		// The SMS body is the app prefix, the displayed title and the app link.
		String shareTitle = "【来自晓城】" + titleText.getText().toString() + " http://localinfo.example/app/";
    	// 使用SCHEME调用系统发短信程序
    	Uri smsToUri = Uri.parse("smsto:");  
    	Intent intent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);  
        intent.putExtra("sms_body", shareTitle);  
    	intent.setType("vnd.android-dir/mms-sms");  
    	
    	// 分享积分
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("customer_id", currentCustomer.getCid());
    	String sc = "";
    	int i = 0;
    	sc = LookupStrings.scoreType4;
		i = 4;
    	params.put("score", sc);
    	params.put("toplimit", AppConstants.SCORE_TOP_LIMITS[i]);
    	params.put("type", AppConstants.SCORE_TASK_KEYS[2]);    	
		String api = "/Customer/produceScore";
    	requestWithMap(1006, api, params);
    	
        // Request code 1002 is not handled in onActivityResult here.
        startActivityForResult(intent, 1002);	
	}
	
	/**
	 * Creates a fresh view list and full-size layout params that every thumbnail view shares.
	 */
	public void initImagePager() {
		imgControl = (RelativeLayout)findViewById(R.id.rl_img_control);		
        viewList = new ArrayList();
		viewPager = (ViewPager)findViewById(R.id.viewpager);
		viewNum = (TextView)findViewById(R.id.txt_viewNum);
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
	}
	
	/**
	 * Reads infoId from the launch extras. If encryption fails, idHex stays null and is still sent
	 * as site_id.
	 */
	public void loadInfo() {
		topTitle = (TextView) findViewById(R.id.txt_top_infotitle);
		topTitle.setText("出租");
		Bundle bundler = this.getIntent().getExtras();
		infoId = bundler.getString("infoId");
		
        Map<String, String> params = new HashMap<String, String>();
        String url = currentCustomer.getSurl();
		String siteId = currentCustomer.getSiteid();
		AesEncryptor en = new AesEncryptor();
		byte[] secretId = null;
		String idHex = null;
		try {
			secretId = en.encrypt(Base64Utils.encode(siteId));
			idHex = AesEncryptor.bytesToHex(secretId);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		params.put("site_id", idHex);
		params.put("id", infoId);
        String api = "/Rent/getInfoById";

		// The request goes to the customer's own server URL, and the answer arrives in onResult
		// with code 2069.
		requestWithParams(2069, api, url, params);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.rentinfo);
		
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new RentInfoActionClickListener(this));
		
		optionButton = (ImageView) findViewById(R.id.main_top_option);
		optionButton.setOnClickListener(new RentInfoShareClickListener(this));
		
		titleText = (TextView) findViewById(R.id.txt_rentInfoTitle);
		htypeText = (TextView) findViewById(R.id.txt_rentInfoHtype);
		hareaText = (TextView) findViewById(R.id.txt_rentInfoHarea);
		talText = (TextView) findViewById(R.id.txt_rentInfoTal);
		desText = (TextView) findViewById(R.id.txt_rentInfoDes);
		linkmanText = (TextView) findViewById(R.id.txt_contactInfoLinkman);
		linktelText = (TextView) findViewById(R.id.txt_contactInfoLinktel);
		htypeLayout = (LinearLayout) findViewById(R.id.linearlayout_htype);
		callButton = (ImageButton) findViewById(R.id.imgbtn_callLinkTel);
		nickText = (TextView) findViewById(R.id.txt_nick);
		modifyTimeText = (TextView) findViewById(R.id.txt_modifytime);
		
		// 创建腾讯QQ分享对象
		tencent = com.tencent.connect.auth.QQAuth.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
		// The share object is built from the token of the QQAuth instance created just above.
		qqShare = new com.tencent.connect.share.QQShare(this, tencent.getQQToken());
		
		// The pager must be ready before loadInfo sends the request whose result fills it.
		initImagePager();
		
		loadInfo();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any menu items.
		return true;
	}
}
