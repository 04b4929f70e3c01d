/*
 * Detail page for one sell-house listing, with a photo pager and share actions. onCreate binds the
 * views, creates the QQ auth and share objects and prepares the pager, then loadInfo sends request
 * 2067 with the encrypted site id and the infoId extra. The 2067 reply fills the text fields,
 * shows the house detail rows only for one BHtype value, and builds one thumbnail page per
 * comma-separated picture path. Share callbacks from the base class send the title and description
 * to WeChat, QQ or an SMS app, and the SMS path also requests a score.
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
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.list.MyPageAdapter;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.HashMap;

public class SellhouseInfoUi extends BaseUiAuth {
	
	private TextView titleBarText;
	
	private ImageView backButton;

	ImageView optionButton;
	
	private TextView titleText;
	
	private TextView htypeText;
	
	private TextView hareaText;
	
	private TextView priceText;
	
	private TextView decorateText;
	
	private TextView propertyText;
	
	private TextView proyearText;
	
	private TextView desText;
	
	private TextView linkmanText;
	
	TextView linktelText;
	
	private TextView nickText;
	
	private TextView modifytimeText;
	
	private LinearLayout houseDetailLayout;
	
	private LinearLayout proYearLayout;
	
	private ImageButton callButton;
	
	private ViewPager pager;
	
	TextView pageNumText;
	
	private MyPageAdapter pageAdapter;

	/**
	 * Raw list of pager pages, created in initImagePager and filled once from the 2067 reply.
	 */
	private ArrayList pageViews = null;
	
	/**
	 * Picture file names split from the comma-separated picpaths; each one is passed to
	 * loadThumbnail.
	 */
	private String[] picPaths;
	
	private LinearLayout.LayoutParams imageParams;
	
	private RelativeLayout imageControl;
	
	private String infoId;
	
	/**
	 * Starts at 1 and is shown as the first half of the n/m counter, with pageCount as the second
	 * half.
	 */
	int currentPage = 1;
	
	int pageCount;
	
	/**
	 * Set after the pager is filled, so a repeated 2067 reply does not add the same pages again.
	 */
	private boolean picsLoaded = false;
	
	private OnPageChangeListener pageChangeListener = new PhotoPageChangeListener2(this);
	
	/**
	 * Static, so all instances share these, and each onCreate replaces them.
	 */
	private static com.tencent.connect.auth.QQAuth tencent = null;
	
	static com.tencent.connect.share.QQShare qqShare = null;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new ShareResultHandler3(this);
	
	private void loadThumbnail(ImageView imageView, String rpname) {
		try {
			// The path siteid/rpname is Base64-encoded, encrypted and hex-encoded before it is
			// appended to the thumbnail URL.
			String aesPath = currentCustomer.getSiteid() + "/" + rpname;
			String aesPathHex = null;
			AesEncryptor encryptor = new AesEncryptor();
			byte[] crypted = encryptor.encrypt(Base64Utils.encode(aesPath));
			aesPathHex = AesEncryptor.bytesToHex(crypted);
			String loadUrl = "http://portal.example/pingquan/index.php?s=Api/Image/getThumb//filename/" + aesPathHex;
			// The last argument is a hash of the hex path alone, so the same picture always yields
			// the same value.
			imageHelper.loadImage(imageView, loadUrl, -1, true, HashUtil.hash(aesPathHex));
		}catch(Exception e) {
			// A failure leaves this view without an image, while later calls for the other
			// pictures still run.
			e.printStackTrace();
		}
	}

	private void shareToWeChat(int shareType) {
		WXWebpageObject webPage = new WXWebpageObject();
		webPage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lw.xiaocheng";
		WXMediaMessage mediaMessage = new WXMediaMessage(webPage);
		mediaMessage.title = titleText.getText().toString();
		// Emoticons are stripped from the description before it goes into the message.
		String descriptionTrim = StringUtils.removeEmoticons(desText.getText().toString());
		mediaMessage.description = descriptionTrim;
		// The thumbnail is the app icon, not a listing photo.
		Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		mediaMessage.setThumbImage(thumb);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// 0 shares to a chat, anything else to the timeline
		if (shareType == 0)
			req.scene = 0;
		else
			req.scene = 1;
		// transaction is the current time in milliseconds, giving each request its own id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = mediaMessage;
		wxApi.sendReq(req);
	}

	@Override
	public void onResult(int aim, ResponseParser response) {
		super.onResult(aim, response);
		switch (aim) {
		case 2067:
			try {
				Integer status = Integer.parseInt(response.getStatus());
				if (status == 200) {
					com.lw.xiaocheng.model.SellhouseInfo sellhouseInfo = (com.lw.xiaocheng.model.SellhouseInfo) response.getObject("SellhouseInfo");
					titleText.setText(sellhouseInfo.getTitle());
					htypeText.setText(sellhouseInfo.getHtype());
					hareaText.setText(sellhouseInfo.getHarea() + "平米");
					// A price of "0" shows the 面议 label; any other value gets the 万元 suffix.
					if (sellhouseInfo.getPrice().equals("0"))
						priceText.setText("面议");
					else {
						priceText.setText(sellhouseInfo.getPrice() + "万元");
					}
					desText.setText(sellhouseInfo.getDes());
					linkmanText.setText(sellhouseInfo.getLinkman());
					linktelText.setText(sellhouseInfo.getLinktel());
					// The detail and property-year rows are made visible (0 is View.VISIBLE) only
					// when BHtype equals "住房"; otherwise they and their texts are left as they
					// are.
					if ("住房".equals(sellhouseInfo.getBHtype())) {
						houseDetailLayout.setVisibility(0);
						proYearLayout.setVisibility(0);
						decorateText.setText(sellhouseInfo.getDecorate());
						propertyText.setText(sellhouseInfo.getProperty());
						proyearText.setText(sellhouseInfo.getProyear());
					}
					nickText.setText(sellhouseInfo.getNick());
					modifytimeText.setText(DateUtils.formatTimestamp(sellhouseInfo.getModifytime(), "MM-dd HH:mm:ss"));
					
					String picpaths = sellhouseInfo.getPicpaths();
					// picpaths must be non-null, non-empty and not yet loaded; for example
					// "a.jpg,b.jpg,c.jpg" gives three pages and the counter 1/3.
					if(picpaths != null && picpaths.length() > 0 && !picpaths.equals("") && !picsLoaded) {
						picPaths = picpaths.split(",");
						pageCount = picPaths.length;
						imageControl.setVisibility(View.VISIBLE);
						for(int i = 0; i < pageCount; i++) {
							ImageView view = new ImageView(this);
							view.setLayoutParams(imageParams);
							view.setScaleType(ScaleType.CENTER_CROP);
							// Each click listener gets the full picpaths string and its own index
							// i.
							view.setOnClickListener(new PhotoClickListener2(this, picpaths, i));
							loadThumbnail(view, picPaths[i]);
							pageViews.add(view);
						}
						pageAdapter = new MyPageAdapter(pageViews);
						pager.setAdapter(pageAdapter);
						pager.setOnPageChangeListener(pageChangeListener);
						// Starting at item 0 matches currentPage 1 in the counter text.
						pager.setCurrentItem(0);
						pageNumText.setText(new StringBuilder(String.valueOf(currentPage)).append("/").append(pageCount).toString());
						picsLoaded = true;
					}
					// The call button reads the phone number from linktelText after this reply has
					// set it.
					callButton.setOnClickListener(new CallClickListener(this, linktelText.getText().toString()));
				}
				// A 203 reply shows the server's message as a toast; no fields are filled for it.
				if (status == 203)
					showToast(response.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void onShareWeChat(int scene) {
		super.onShareWeChat(scene);
		shareToWeChat(scene);
	}

	@Override
	public void onPublishSimilar() {
		super.onPublishSimilar();
		openPage(SellhouseTypeListUi.class);
	}

	@Override
	public void onShareQQ() {
		Bundle data = new Bundle();
		data.putInt("req_type", 1);
		data.putString("title", this.titleText.getText().toString());
		data.putString("summary", this.desText.getText().toString());
		data.putString("targetUrl", "http://portal.example/app/");
		data.putString("imageUrl", "http://portal.example/icon.png");
		data.putString("appName", "晓城");
		// The share bundle is handed to ShareTaskRunnable on a new thread, so the share call runs
		// off the UI thread.
		new Thread(new ShareTaskRunnable(this, data)).start();
	}

	@Override
	public void onShareSms() {
		String textToSend = "【来自晓城】" + titleText.getText().toString() + " http://portal.example/app/";
		Uri uri = Uri.parse("smsto:");
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		intent.putExtra("sms_body", textToSend);
		intent.setType("vnd.android-dir/mms-sms");
		// The score request goes out before the SMS app opens and does not depend on whether a
		// message is actually sent.
		HashMap<String, String> scoreMap = new HashMap<String, String>();
		scoreMap.put("customer_id", currentCustomer.getCid());
		scoreMap.put("score", LookupStrings.scoreType4);
		scoreMap.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		scoreMap.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		requestWithMap(1006, "/Customer/produceScore", scoreMap);
		// No branch in this class handles request code 1002.
		startActivityForResult(intent, 1002);
	}

	public void initImagePager() {
		imageControl = (RelativeLayout) findViewById(R.id.rl_img_control);
		pageViews = new ArrayList();
		pager = (ViewPager) findViewById(R.id.viewpager);
		pageNumText = (TextView) findViewById(R.id.txt_viewNum);
		// Pages use MATCH_PARENT in both directions, so each photo fills the pager.
		imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	}

	public void loadInfo() {
		titleBarText = (TextView) findViewById(R.id.txt_top_infotitle);
		titleBarText.setText("卖房");
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry an infoId extra.
		infoId = bundle.getString("infoId");
		HashMap<String, String> map = new HashMap<String, String>();
		String surl = this.currentCustomer.getSurl();
		String site_id = currentCustomer.getSiteid();
		AesEncryptor encryptor = new AesEncryptor();
		String encryptedSiteId = null;
		// the site id is sent encrypted and hex encoded
		try {
			encryptedSiteId = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(site_id)));
		}catch(Exception e) {
			// If encryption throws, the site id sent is null.
			e.printStackTrace();
		}
		map.put("site_id", encryptedSiteId);
		map.put("id", infoId);
		requestWithParams(2067, "/Sellhouse/getInfoById", surl, map);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.sellhouseinfo);
		
		this.backButton = ((ImageView) findViewById(R.id.img_top_back));
		this.backButton.setOnClickListener(new SellhouseInfoFinishClickListener(this));

		this.optionButton = ((ImageView) findViewById(R.id.main_top_option));
		this.optionButton.setOnClickListener(new SellhouseInfoShareClickListener(this));

		this.titleText = ((TextView) findViewById(R.id.txt_sellhouseInfoTitle));
		this.htypeText = ((TextView) findViewById(R.id.txt_sellhouseInfoHtype));
		this.hareaText = ((TextView) findViewById(R.id.txt_sellhouseInfoHarea));
		this.priceText = ((TextView) findViewById(R.id.txt_sellhouseInfoPrice));
		this.decorateText = ((TextView) findViewById(R.id.txt_sellhouseInfoDecorate));
		this.propertyText = ((TextView) findViewById(R.id.txt_sellhouseInfoProperty));
		this.proyearText = ((TextView) findViewById(R.id.txt_sellhouseInfoProyear));
		this.desText = ((TextView) findViewById(R.id.txt_sellhouseInfoDes));
		this.linkmanText = ((TextView) findViewById(R.id.txt_contactInfoLinkman));
		this.linktelText = ((TextView) findViewById(R.id.txt_contactInfoLinktel));
		this.houseDetailLayout = ((LinearLayout) findViewById(R.id.linearlayout_sellhouse));
		this.proYearLayout = ((LinearLayout) findViewById(R.id.ll_house_proYear));
		this.callButton = ((ImageButton) findViewById(R.id.imgbtn_callLinkTel));
		this.nickText = ((TextView) findViewById(R.id.txt_nick));
		this.modifytimeText = ((TextView) findViewById(R.id.txt_modifytime));
		// Replaces the static QQ auth and share objects for this instance.
		tencent = com.tencent.connect.auth.QQAuth.createInstance("QQ_APP_ID", getApplicationContext());
		qqShare = new com.tencent.connect.share.QQShare(this, tencent.getQQToken());
		// initImagePager runs before loadInfo, so pageViews exists when the 2067 reply is handled.
		this.initImagePager();
		
		this.loadInfo();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onStart()
	{
		// Nothing is requested on start; the listing is loaded once per onCreate.
		super.onStart();
	}
}
