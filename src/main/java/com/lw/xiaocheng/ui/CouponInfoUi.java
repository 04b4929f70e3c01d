/*
 * Shows one coupon's details and lets the user claim or share it. onCreate binds the views,
 * prepares the image pager and sends request 2021 with the encrypted site id and the coupon id
 * from the intent. onResult fills the screen from that reply, picks the claim button state from
 * the server's start, end and current times, and builds the image pager and the comment list. A
 * 2024 reply saves the returned code and a claim record locally, requests score points and marks
 * the button as claimed. The share callbacks read the name and target text that the 2021 reply
 * filled in, so they depend on it having arrived.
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
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.dao.CouponCodeDao;
import com.lw.xiaocheng.dao.CouponDao;
import com.lw.xiaocheng.list.MyPageAdapter;
import com.lw.xiaocheng.model.CouponCommentList;
import com.lw.xiaocheng.model.CouponInfo;
import com.lw.xiaocheng.model.Couponcode;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.StringUtils;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 显示优惠券详情的类
 */
public class CouponInfoUi extends BaseUiAuth{
	LinkedList commentList = new LinkedList();
	/**
	 * receiveStatus becomes 1 either from CouponCodeDao.checkCode or after a successful 2024
	 * reply. requestingFlag is reset to 0 in the 2024 finally block whatever the outcome.
	 */
	int receiveStatus = 0, requestingFlag = 0;//用于记录是否已领取该优惠券、是否正在领取
	private ListView commentListView;
	Integer renci;//记录限领次数
	String renciLabel;//限领次数的说明文字
	private String cuName;//记录所属的商家，用于记领取记录
	private String cuId;//记录所属的商家，用于记领取记录
	private String dailyNum;//记录每日限领，用于记领取记录
	private String money;//记录领取金额，用于记领取记录
	private String startTime;//记录活动开始时间，用于记领取记录
	private String endTime;//记录活动结束时间，用于记领取记录
	private String exchangeTime;//记录兑换期限，用于记领取记录
	private String linkTel;//记录联系电话，用于记领取记录
	String target;//领取目的，用于记领取记录
	String infoId;//需要显示的优惠券ID
	Button couponButton;//领取按钮
	private ImageButton callButton;//拨打电话按钮
	CouponInfoCommentAdapter commentAdapter;//评论列表适配器
	private TextView titleText, nameText, desText, renciText, startTimeText, endTimeText, linkmanText, addressText, commentCountText, gcodeNumText;
	private ImageView backButton;//返回按钮
	private LinearLayout.LayoutParams imageLayoutParams;
	private LinearLayout commentLayout;
	private ViewPager viewPager;//可左右滑动的图片显示控件
	private ArrayList pageViews = null;//循环显示的图片页面
	private String[] picPaths;//图片路径数组	
	int picCount;//图片页面总数
	private MyPageAdapter pageAdapter;//图片循环显示的适配器
	String buttonText = "领取";
	/**
	 * One-based, so the label reads "1/n" when the pager first appears.
	 */
	int currentPage=1;
	TextView pageNumText;
	View placeholderView = null;
	ImageView optionButton;
	boolean pushFlag = false;

	/**
	 * Keeps a repeated 2021 reply from adding the same pictures to pageViews a second time.
	 */
	private boolean picsLoaded = false;//记录图片是否已加载

	@SuppressLint("HandlerLeak") Handler handler4 = new CouponInfoShareHandler(this);

	/**
	 * Builds the thumbnail address by Base64-encoding "siteid/pic", AES-encrypting that and
	 * hex-encoding the bytes after "/filename/". The hash of the hex string is passed to the image
	 * helper with the address. Any exception is only printed, which leaves the view without an
	 * image.
	 */
	private void loadThumb(ImageView view, String pic) {
		try {
			String file = Base64Utils.encode(this.currentCustomer.getSiteid()+"/"+pic);
			AesEncryptor encryptor = new AesEncryptor();
			byte[] result = encryptor.encrypt(file);
			String hexResult = AesEncryptor.bytesToHex(result);
			String url = "http://coupons.example/pingquan/index.php?s=Api/Image/getThumb/"
					+ "/filename/" + hexResult;
			imageHelper.loadImage(view, url, -1, true, HashUtil.hash(hexResult));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Static, so every instance shares it and each onCreate replaces it.
	 */
	private static QQAuth tencentApi = null;
	static QQShare qqShare = null;
    
	private ViewPager.OnPageChangeListener pageChangeListener =
			new CouponInfoPageChangeListener(this);
	
	/**
	 * Builds a web page message whose title is the coupon name and whose description is target
	 * with emoticons removed; target stays null until the 2021 reply sets it. The app icon
	 * resource is used as the thumbnail.
	 */
	private void shareToWeixin(int i) {
		// 初始化一个WXWebpageObject对象
		WXWebpageObject mediaObject = new WXWebpageObject();
		mediaObject.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lw.xiaocheng";

		WXMediaMessage msg = new WXMediaMessage(mediaObject);
		msg.title = nameText.getText().toString();
		msg.description = StringUtils.removeEmoticons(target);
		// 设置缩略图
		Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		msg.setThumbImage(thumb);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());			
		req.message = msg;
		req.scene = i == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		// 调用api接口发送数据到微信
		wxApi.sendReq(req);
	}

	/**
	 * getExtras must not be null here, because its result is used directly. The site id is
	 * encrypted the same way as the thumbnail path; if encryption throws, site_id is sent as null.
	 */
	private void requestCouponInfo() {
        Bundle intentBundle = getIntent().getExtras();
        infoId = intentBundle.getString("infoId");
        pushFlag = intentBundle.getBoolean("push", false);
		HashMap params = new HashMap();
		String url = currentCustomer.getSurl();
		String siteId = currentCustomer.getSiteid();
		AesEncryptor encryptor = new AesEncryptor();
		String encodedSiteId = null;
		try {
			encodedSiteId = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(siteId)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("site_id", encodedSiteId);
		params.put("id", infoId);
		// The reply comes back through onResult under code 2021.
		requestWithParams(2021, "/Coupon/getInfoById", url, params);
	}

	@Override
	public void onResult(int requestCode, ResponseParser resultParser) {
    	super.onResult(requestCode, resultParser);
    	switch(requestCode) {
    	case 2021:
    		try {
    			// A status that is not a number throws NumberFormatException; the catch below only
    			// prints it, so the screen stays empty.
    			Integer status = Integer.parseInt(resultParser.getStatus());
    			if(status == 200) {
    				CouponInfo info = (CouponInfo) resultParser.getObject("CouponInfo");
    				commentCountText.setText(info.getCommentcount());
    				gcodeNumText.setText(String.valueOf(info.getGcodenum())+"人已领取");
    				nameText.setText(info.getName());
    				desText.setText(info.getDes());
    				target = info.getBiaodi();
    				// renci 1 gives the once-per-day label; any other number, for example 2, keeps
    				// the once-per-person label. A renci string that is not a number ends the
    				// block here.
    				renci = Integer.parseInt(info.getRenci());
    				renciLabel="每人限领一次";
    	    		if(renci ==1) {
    	    			renciLabel = "每天每人限领一次";
    	    		}
    				renciText.setText(renciLabel);
    				startTimeText.setText(DateUtils.formatTimestamp(info.getStarttime(), "yyyy.MM.dd.HH:mm"));
    				endTimeText.setText(DateUtils.formatTimestamp(info.getEndtime(), "yyyy.MM.dd"));
    				linkmanText.setText(info.getLinkman());
    				addressText.setText(info.getAddress());
    				cuName = info.getCuname();
    				cuId = info.getCuid();
        			money = info.getMoney();
        			dailyNum=info.getDailynum();
        			linkTel=info.getLinktel();
        			String linktel = info.getLinktel();
        			callButton.setOnClickListener(new CallClickListener(this, linktel));
        			startTime = info.getStarttime();
        			endTime = info.getEndtime();
        			exchangeTime = info.getExchangetime();
        			// The three times are compared as ints, so any of them beyond int range or not
        			// numeric throws and skips the pictures and comments. Example: start 1000, end
        			// 2000, now 1500 falls in the claim window; now 2000 counts as ended.
        			int startValue = Integer.parseInt(info.getStarttime());
        			int endValue = Integer.parseInt(info.getEndtime());
        			int nowValue = Integer.parseInt(info.getNowtime());
        			if(nowValue < startValue){
        				buttonText = target + "  活动未开始";
        				couponButton.setBackgroundResource(R.drawable.bt_lingqu_finish);
        			}else if(nowValue >= startValue && nowValue < endValue){
        				CouponCodeDao cDao = new CouponCodeDao(app);
        				receiveStatus = cDao.checkCode(currentCustomer.getSiteid(), currentCustomer.getCid(),
        						infoId, renci);
        				if(receiveStatus == 1) {
        					buttonText = target + "  已领取";
        				}else{
        					buttonText = target + "  领取";
        		            couponButton.setText(buttonText);
        		            couponButton.setOnClickListener(new CouponInfoGetCodeClickListener(this));
        				}
        			}else{
        				buttonText = target + "  活动已结束";
        				couponButton.setBackgroundResource(R.drawable.bt_lingqu_finish);
        			}
        			couponButton.setText(buttonText);			
    				String picStr = info.getPicpaths();   				
    				// The comma list becomes one page per entry: "a.jpg,b.jpg" gives picCount 2
    				// and the label "1/2".
    				if (picStr != null && picStr.length() > 0 && !picStr.equals("") && !picsLoaded) {
    					picPaths = picStr.split(",");
    					picCount = picPaths.length;
    					viewPager.setVisibility(View.VISIBLE);
    					pageNumText.setVisibility(View.VISIBLE);
						for (int i = 0; i < picCount; i++){
							ImageView imageView = new ImageView(this);
							imageView.setLayoutParams(imageLayoutParams);
							imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
							// Each picture's listener gets the whole comma list plus its own
							// index.
							imageView.setOnClickListener(new CouponInfoPhotoClickListener(this, picStr, i));
							loadThumb(imageView, picPaths[i]);
							pageViews.add(imageView);
						}
						pageAdapter = new MyPageAdapter(pageViews);//设置viewpage
						viewPager.setAdapter(pageAdapter);
						viewPager.setOnPageChangeListener(pageChangeListener);
						viewPager.setCurrentItem(0);//设置默认显示页面
						pageNumText.setText(currentPage+"/"+picCount);
						picsLoaded = true;
    				}
    				// Comments are reloaded only when the count is above zero; otherwise the
    				// previous list and adapter stay. Clearing first keeps a repeated reply from
    				// duplicating entries.
    				int commentTotalNum = Integer.parseInt(info.getCommentcount());
    				if(commentTotalNum > 0){
    					ArrayList list = resultParser.getList("CouponCommentList");
    					commentList.clear();
    					Iterator iterator = list.iterator();
    					while(iterator.hasNext()){
    						commentList.addLast((CouponCommentList)iterator.next());
    					}
    					commentAdapter = new CouponInfoCommentAdapter(this, app);
    					commentListView.setAdapter(commentAdapter);   					
    				}
    			}
    			// Only 203 shows the server message; any other status is ignored silently.
    			if(status == 203) {
    				showToast(resultParser.getMessage());
    			}
    		}catch(Exception ex) {
    			ex.printStackTrace();
    		}
    		break;
    	case 2024:
    		try {
    			Integer status = Integer.parseInt(resultParser.getStatus());
    			// The score request goes out before the local saves. An exception while saving
    			// therefore still leaves that request sent and the button text unchanged.
    			if(status == 200) {
    				//更新积分
    				HashMap params2 = new HashMap();
    				params2.put("customer_id", this.currentCustomer.getCid());
    				params2.put("score", LookupStrings.scoreType5);
    				params2.put("toplimit", AppConstants.SCORE_TOP_LIMITS[5]);
    				params2.put("type", AppConstants.SCORE_TASK_KEYS[3]);
    				requestWithMap(1006, "/Customer/produceScore", params2);
    				//保存领取到的优惠码
    				Couponcode couponcode = (Couponcode) resultParser.getObject("Couponcode");
    				couponcode.setSiteid(currentCustomer.getSiteid());
    				CouponCodeDao codeDao = new CouponCodeDao(app);
    				couponcode.setConsumetime(exchangeTime);//将兑换期限记作消费时间
    				codeDao.saveCode(couponcode);
    				//保存领取记录
    				CouponInfo couponInfo = new CouponInfo();
    				couponInfo.setSiteid(currentCustomer.getSiteid());
    				couponInfo.setCustomerid(currentCustomer.getCid());
    				couponInfo.setCouponid(couponcode.getCouponid());
    				couponInfo.setName(nameText.getText().toString());
    				couponInfo.setDes(desText.getText().toString());
    				couponInfo.setBiaodi(target);
    				couponInfo.setMoney(money);
    				couponInfo.setDailynum(dailyNum);
    				couponInfo.setRenci(Integer.toString(renci));
    				couponInfo.setEndtime(endTime);
    				couponInfo.setStarttime(startTime);
    				couponInfo.setExchangetime(exchangeTime);
    				couponInfo.setLinkman(linkmanText.getText().toString());
    				couponInfo.setLinktel(linkTel);
    				couponInfo.setAddress(addressText.getText().toString());
    				couponInfo.setCuname(cuName);
    				couponInfo.setCuid(cuId);
    				CouponDao couponDao = new CouponDao(app);
    				couponDao.saveCoupon(couponInfo);
    				receiveStatus = 1;
    				buttonText = target + "  已领取";
    	            couponButton.setText(buttonText);
    	            showToast("领取成功，请到我的卡包里查看");
    			}else {
    				showToast(resultParser.getMessage());
    			}
    		}catch(Exception e) {
    			e.printStackTrace();
    		}finally {
    			requestingFlag = 0;
    			couponButton.setClickable(true);
    		}
    		break;
    	}
    }

	@Override
	public void onShareWeChat(int scene) {		
		super.onShareWeChat(scene);
		// The scene is passed on as the share scene, so only 0 reaches a WeChat chat
		// session and every other value goes to the timeline.
		shareToWeixin(scene);
	}

    /**
     * Sends req_type 1 with the coupon name, the target without emoticons, a link, an image and
     * the app name. The share itself runs on a new thread through CouponInfoShareRunnable.
     */
    @Override
    public void onShareQQ() {
    	Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", nameText.getText().toString());
		params.putString("summary", StringUtils.removeEmoticons(target));
		params.putString("targetUrl", "http://coupons.example/app/");
		params.putString("imageUrl", "http://coupons.example/icon.png");
		params.putString("appName", "乐享");

		new Thread(new CouponInfoShareRunnable(this, params)).start();
    }

	/**
	 * The score request is sent before the SMS screen opens, so points are requested whether or
	 * not a message is actually sent.
	 */
	@Override
	public void onShareSms() {
		String msg = "【来自乐享】" + nameText.getText().toString() + " http://coupons.example/app/";	
		Uri smsToUri = Uri.parse("smsto:");
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
		intent.putExtra("sms_body", msg);
		intent.setType("vnd.android-dir/mms-sms");

		HashMap params = new HashMap();
		params.put("customer_id", this.currentCustomer.getCid());
		params.put("score", LookupStrings.scoreType4);
		params.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		params.put("type", AppConstants.SCORE_TASK_KEYS[2]);

		requestWithMap(1006, "/Customer/produceScore", params);

		// The activity result comes back under request code 1002.
		startActivityForResult(intent, 1002);
	}

	/**
	 * Must run before the 2021 reply arrives, because onResult adds to pageViews and uses
	 * viewPager and the layout params set here.
	 */
	public void initImagePager() {
		pageViews = new ArrayList();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pageNumText = (TextView) findViewById(R.id.txt_viewNum);
		imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.couponinfo);
        titleText = (TextView) findViewById(R.id.txt_top_infotitle);
        titleText.setText("领钱");
        backButton = (ImageView) findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new CouponInfoBackClickListener(this));
        optionButton = (ImageView) findViewById(R.id.main_top_option);
        optionButton.setOnClickListener(new CouponInfoShareClickListener(this));
        nameText = (TextView) findViewById(R.id.txt_couponInfoName);
        desText = (TextView) findViewById(R.id.txt_couponInfoDes);
        renciText = (TextView) findViewById(R.id.txt_couponInfoRenci);
        startTimeText = (TextView) findViewById(R.id.txt_couponInfoStarttime);
        endTimeText = (TextView) findViewById(R.id.txt_couponInfoEndtime);
        linkmanText = (TextView) findViewById(R.id.txt_couponInfoLinkman);
        addressText = (TextView) findViewById(R.id.txt_couponInfoAddress);
        couponButton = (Button) findViewById(R.id.btn_coupon);
        callButton = (ImageButton) findViewById(R.id.imgbtn_callLinkTel);
        commentCountText = (TextView) findViewById(R.id.txt_couponInfoCommentnum);
        commentListView = (ListView) findViewById(R.id.commentList);
        commentLayout = (LinearLayout) findViewById(R.id.linearlayout_comment);
        commentLayout.setOnClickListener(new CouponInfoCommentClickListener(this));
        gcodeNumText = (TextView) findViewById(R.id.txt_couponInfoGcodeNum);

		// The QQ objects are rebuilt on every create and stored in the static fields.
		tencentApi= QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    	qqShare = new QQShare(this, tencentApi.getQQToken());

    	// The pager is prepared before the request is sent so the reply finds it ready.
    	initImagePager();
    	requestCouponInfo();
    }	
 
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * Back closes this screen, unless it was opened from a push; then it opens MainActivityUi and
	 * finishes. Every other key returns false without calling super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//由推送打开时返回首页
			if (!pushFlag) {
				closeSelf();
			} else {
				openPageAndFinish(MainActivityUi.class);
			}
			handled = true;
		}	
		return handled;
	}

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
	public void onStop() {
        super.onStop();
	}
}
