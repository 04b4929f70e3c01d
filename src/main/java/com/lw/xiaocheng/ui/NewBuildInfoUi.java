/*
 * Shows the details of one listing fetched by id, with a paged strip of pictures and sharing to
 * WeChat, QQ and SMS. onCreate builds the views and the pager and then calls loadInfo, which sends
 * request 2091 with the listing id and an encrypted site id. onResult fills the text fields from
 * the reply, builds one thumbnail page per comma-separated picture path on the first reply that
 * has pictures, and wires the call button to the returned phone number. The share methods read the
 * title and name texts that this reply fills.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.list.MyPageAdapter;
import com.lw.xiaocheng.model.NewBuildInfo;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.HashMap;

public class NewBuildInfoUi extends BaseUiAuth {
	private TextView headerTitle;
	private TextView titleText;
	private TextView nameText;
	private TextView typeText;
	private TextView addrText;
	private TextView descText;
	TextView phoneText;
	private ImageView backButton;
	ImageView optionButton;
	private RelativeLayout imageContainer;
	private ViewPager viewPager;
	/**
	 * Filled by onResult and handed to MyPageAdapter as its pages.
	 */
	private ArrayList imageViews = null;

	private MyPageAdapter pageAdapter;
	/**
	 * One-based page number for the index text, so with three pictures the first page reads 1/3.
	 */
	int currentPage = 1;
	int pageCount;
	/**
	 * Set after the first reply with pictures, so that a later reply does not add the pages a
	 * second time.
	 */
	private boolean picsLoaded = false;
	private String infoId;
	private String[] picPaths;
	TextView pageIndexText;
	private LinearLayout.LayoutParams imageLayoutParams;
	private ImageButton callButton;
	/**
	 * Both are static, so every instance shares the pair that the most recent initViews created.
	 */
	private static com.tencent.connect.auth.QQAuth tencentApi = null;
	static com.tencent.connect.share.QQShare qqShareApi = null;

	/**
	 * Adds brightness to the red, green and blue offsets and leaves alpha as it is; with 20, a
	 * pixel of 100,100,100 becomes 120,120,120, and since ColorMatrix clamps results to 0..255,
	 * negative values darken the image.
	 */
	void applyBrightness(ImageView imageView, int brightness) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.set(new float[] { 1.0F, 0.0F, 0.0F, 0.0F, brightness, 0.0F, 1.0F, 0.0F, 0.0F, brightness, 0.0F, 0.0F,
				1.0F, 0.0F, brightness, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F });

		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
		imageView.setColorFilter(filter);
	}

	/**
	 * "siteId/path" is Base64 encoded, AES encrypted and written as hex, then appended to the
	 * thumbnail endpoint; a hash of that hex string is passed to imageHelper as well. Any failure
	 * is printed and the view gets no image.
	 */
	private void loadThumbnail(ImageView imageView, String picPath) {
		try {
			AesEncryptor aes = new AesEncryptor();
			String siteId = this.currentCustomer.getSiteid();
			// For example site "s1" and path "a.jpg" give "s1/a.jpg" before encoding.
			picPath = siteId + "/" + picPath;

			picPath = Base64Utils.encode(picPath);
			byte[] byteEncrypt = aes.encrypt(picPath);
			String m = AesEncryptor.bytesToHex(byteEncrypt);
			String url = "http://app-host.example/pingquan/index.php?s=Api/Image/getThumb//filename/";
			url = url + m;

			this.imageHelper.loadImage(imageView, url, -1, true, HashUtil.hash(m));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public View.OnTouchListener touchListener = new BuildInfoTouchListener(this);
	private android.support.v4.view.ViewPager.OnPageChangeListener pageChangeListener = new BuildInfoPageChangeListener(this);
	@SuppressLint("HandlerLeak")
	Handler shareHandler = new BuildInfoShareHandler(this);

	private void shareToWeChat(int type) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lw.xiaocheng";
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = this.titleText.getText().toString();
		msg.description = StringUtils.removeEmoticons(this.nameText.getText().toString());

		// The thumbnail is always the app icon, not a listing picture.
		Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon);

		msg.setThumbImage(thumb);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction id, so each request gets its
		// own.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// In the WeChat SDK scene 0 is a chat session and scene 1 is the timeline.
		req.scene = (type == 0 ? 0 : 1);

		wxApi.sendReq(req);
	}

	@Override
	public void onResult(int requestId, ResponseParser response) {
		super.onResult(requestId, response);
		switch (requestId) {
		case 2091:
			try {
				Integer status = Integer.parseInt(response.getStatus());
				if (status.intValue() == 200) {
					NewBuildInfo newBuildInfo = (NewBuildInfo) response.getObject("NewBuildInfo");

					this.titleText.setText(newBuildInfo.getTitle());
					this.nameText.setText(newBuildInfo.getName());
					this.typeText.setText(newBuildInfo.getHtype());
					this.addrText.setText(newBuildInfo.getAddr());
					this.descText.setText(newBuildInfo.getDes());
					this.phoneText.setText(newBuildInfo.getLinktel());

					String picpaths = newBuildInfo.getPicpaths();
					// The picsLoaded check keeps a repeated reply from adding a second set of
					// pages. For example "a.jpg,b.jpg" gives two pages and the index text 1/2.
					if ((picpaths != null) && (picpaths.length() > 0) && (!picpaths.equals("")) && (!picsLoaded)) {
						this.picPaths = picpaths.split(",");

						this.pageCount = this.picPaths.length;

						this.imageContainer.setVisibility(View.VISIBLE);
						for (int i = 0; i < this.pageCount; i++) {
							ImageView imageView = new ImageView(this);
							imageView.setLayoutParams(this.imageLayoutParams);
							imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
							// Each picture's listener gets the whole path list plus that picture's
							// own index.
							imageView.setOnClickListener(new PhotoClickListener(this, picpaths, i));

							loadThumbnail(imageView, this.picPaths[i]);
							this.imageViews.add(imageView);
						}

						this.pageAdapter = new MyPageAdapter(this.imageViews);
						this.viewPager.setAdapter(this.pageAdapter);
						this.viewPager.setOnPageChangeListener(this.pageChangeListener);
						// The adapter and page listener are set only here, so the pager stays
						// empty when no reply brings pictures.
						this.viewPager.setCurrentItem(0);
						this.pageIndexText.setText(this.currentPage + "/" + this.pageCount);

						this.picsLoaded = true;
					}

					// Runs on every 200 reply, even one without pictures, so the call button takes
					// the phone text just set.
					this.callButton.setOnClickListener(new CallClickListener(this, this.phoneText.getText().toString()));
				}

				// Status 203 only shows the server's message and changes no fields.
				if (status.intValue() == 203) {
					showToast(response.getMessage());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onShareWeChat(int scene) {
		super.onShareWeChat(scene);

		// The scene is passed on as the WeChat share type, so 0 selects scene 0 and anything
		// else scene 1.
		shareToWeChat(scene);
	}

	@Override
	public void onShareQQ() {
		Bundle params = new Bundle();

		// The keys are the QQShare share-parameter names; the bundle is handed to ShareRunnable on
		// a new thread.
		params.putInt("req_type", 1);
		params.putString("title", this.titleText.getText().toString());
		params.putString("summary", this.nameText.getText().toString());
		params.putString("targetUrl", "http://app-host.example/app/");

		params.putString("imageUrl", "http://app-host.example/icon.png");

		params.putString("appName", "安居");

		new Thread(new ShareRunnable(this, params)).start();
	}

	@Override
	public void onShareSms() {
		String content = "【来自安居】" + this.titleText.getText().toString() + " http://app-host.example/app/";

		Uri smsToUri = Uri.parse("smsto:");
		Intent sendIntent = new Intent("android.intent.action.VIEW", smsToUri);

		sendIntent.putExtra("sms_body", content);
		sendIntent.setType("vnd.android-dir/mms-sms");
		// Besides opening the SMS app, this sends score request 1006 for the customer; this
		// class's onResult has no case for 1006.
		HashMap params = new HashMap();
		params.put("customer_id", this.currentCustomer.getCid());
		params.put("score", LookupStrings.scoreType4);
		params.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		params.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		requestWithMap(1006, "/Customer/produceScore", params);
		// Request code 1002 is what onActivityResult receives when the SMS app returns.
		startActivityForResult(sendIntent, 1002);
	}

	public void loadInfo() {
		// The intent must carry an "infoId" extra.
		this.infoId = getIntent().getExtras().getString("infoId");
		HashMap params = new HashMap();
		String surl = this.currentCustomer.getSurl();
		String siteId = this.currentCustomer.getSiteid();
		AesEncryptor aes = new AesEncryptor();
		String m = null;
		try {
			// Encoded the same way as a thumbnail path: Base64, then AES, then hex. If this fails,
			// m stays null and is sent as the site_id.
			siteId = Base64Utils.encode(siteId);
			byte[] byteEncrypt = aes.encrypt(siteId);
			m = AesEncryptor.bytesToHex(byteEncrypt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("site_id", m);
		params.put("id", this.infoId);
		requestWithParams(2091, "/Newbuild/getInfoById", surl, params);
	}

	public void initViews() {
		this.headerTitle = ((TextView) findViewById(R.id.txt_top_infotitle));
		this.headerTitle.setText("推 荐");
		this.backButton = ((ImageView) findViewById(R.id.img_top_back));
		this.backButton.setOnClickListener(new BuildInfoBackClickListener(this));
		this.optionButton = ((ImageView) findViewById(R.id.main_top_option));
		this.optionButton.setOnClickListener(new BuildInfoShareClickListener(this));

		this.titleText = ((TextView) findViewById(R.id.new_buildInfo_Title));
		this.nameText = ((TextView) findViewById(R.id.newbuildInfo_name));
		this.typeText = ((TextView) findViewById(R.id.newbuildInfo_type));
		this.addrText = ((TextView) findViewById(R.id.newbuildInfo_addr));
		this.descText = ((TextView) findViewById(R.id.newbuildInfo_des));
		this.phoneText = ((TextView) findViewById(R.id.txt_contactInfoLinktel));
		this.callButton = ((ImageButton) findViewById(R.id.imgbtn_callLinkTel));
		this.callButton.setOnTouchListener(this.touchListener);

		// The QQ objects are rebuilt on each initViews call and stored in the static fields.
		tencentApi = com.tencent.connect.auth.QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		qqShareApi = new com.tencent.connect.share.QQShare(this, tencentApi.getQQToken());
	}

	public void initPager() {
		this.imageContainer = ((RelativeLayout) findViewById(R.id.rl_img_control));

		this.imageViews = new ArrayList();
		this.viewPager = ((ViewPager) findViewById(R.id.viewpager));

		this.pageIndexText = ((TextView) findViewById(R.id.txt_viewNum));

		// Every page image fills the pager in both directions.
		this.imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_build_info);
		initViews();
		// initPager must run before loadInfo because the reply handler uses the pager fields it
		// creates.
		initPager();

		loadInfo();
	}
}

/*
 * 主要是点击楼盘的信息内容，进入楼盘的基本信息ui
 */
