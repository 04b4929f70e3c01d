/*
 * Builds the personal page of the home screen: a user info or welcome panel, points, a four-item
 * function grid, and entries for certification, card-number exchange, recommending, settings and
 * calling. onAttach keeps the host MainActivityUi, and onCreateView wires the views and listeners.
 * Each onResume redraws the user state; for a logged-in customer it also sends requests through
 * the activity for server time, the certification message, coupons and praises. Results come back
 * through onRequestResult, keyed by request id, which stores the time, caches lists through DAOs,
 * saves the certification state or opens the merchant card detail page. Coupons and praises are
 * requested again only until a result for them has arrived.
 */
package com.lw.xiaocheng.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.dao.CouponCodeDao;
import com.lw.xiaocheng.dao.CouponDao;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.dao.PraiseCodeDao;
import com.lw.xiaocheng.dao.PraiseDao;
import com.lw.xiaocheng.list.MyGridView;
import com.lw.xiaocheng.model.RenzhengCheckMsg;
import com.lw.xiaocheng.model.SubmitInfo;
import com.lw.xiaocheng.ui.MainActivityUi;
import com.lw.xiaocheng.ui.MermgrCardNumExcDetailUi;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页我的模块Fragment
 */
public class FragmentMy extends Fragment {

	private RelativeLayout userInfoLayout;
	private RelativeLayout welcomeLayout;
	private RoundImageView userPhoto;
	private TextView nickText;
	private TextView uidText;
	/**
	 * Null until onAttach runs, and it stays null if the host is not a MainActivityUi; onResume
	 * and the request methods use it without a check.
	 */
	MainActivityUi mainActivity = null;
	
	private LinearLayout integralLayout;
	private TextView integralText;

	private MyGridView functionGrid;
	private HouseGridAdapter2 gridAdapter = null;
	/**
	 * Labels and icons are paired by index, so both arrays must keep the same length and order;
	 * onCreateView copies them into gridItems.
	 */
	String[] gridNames = { "签到", "商城", "卡包", "电话" };
	int[] gridIcons = new int[] { R.drawable.my_gv_sign,
			R.drawable.my_gv_shop,R.drawable.my_gv_card,
			R.drawable.my_gv_phone};
	/**
	 * Holds one map per grid entry, with keys img and name.
	 */
	List gridItems = new ArrayList();
	private Button exchangeButton;
	
	private LinearLayout recommendLayout;
	private LinearLayout renzhengLayout;
	private LinearLayout settingLayout;
	private LinearLayout inputCardNumLayout;
	private TextView renzhengText;
	private TextView renzhengDesText;
	
	EditText cardNumEdit;
	TextView linkNumText;
	private LinearLayout callLinkLayout;
	/**
	 * Both flags are set as soon as the matching synData result arrives, whatever its code, so
	 * later resumes skip that request.
	 */
	private boolean couponsLoaded = false;
	private boolean praisesLoaded = false;
	/**
	 * Certification message kept only when the status check returns ischeck 2.
	 */
	String checkMsg;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new MyFragmentHandler(FragmentMy.this);
	
	public FragmentMy() {

	}

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		LogUtils.d("FragmentMy", "onActivityCreated");
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		LogUtils.d("FragmentMy", "onAttach");
		super.onAttach(activity);
		
		try {
			// A host of any other type makes the cast throw; the exception is only printed, and
			// mainActivity stays null.
			mainActivity = (MainActivityUi) activity;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogUtils.d("FragmentMy", "onCreate()");
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtils.d("FragmentMy", "onCreateView");
		View view = inflater.inflate(R.layout.home_my, container, false);
		
		nickText = (TextView)view.findViewById(R.id.txt_nick);
		uidText = (TextView)view.findViewById(R.id.txt_uid);
		userPhoto = (RoundImageView)view.findViewById(R.id.userphoto);
		userInfoLayout = (RelativeLayout)view.findViewById(R.id.rl_userinfo);
		userInfoLayout.setOnClickListener(new MyClickListener(FragmentMy.this));
		welcomeLayout = (RelativeLayout)view.findViewById(R.id.rl_welcome);
		welcomeLayout.setOnClickListener(new MyClickListener(FragmentMy.this));
		
		integralLayout = (LinearLayout)view.findViewById(R.id.ll_my_integral);
		integralLayout.setOnClickListener(new MyIntegralClickListener(FragmentMy.this));
		integralText = (TextView)view.findViewById(R.id.tv_my_integral);
		
		functionGrid = (MyGridView) view.findViewById(R.id.gv_container_my);
		// Cleared first because onCreateView can run again on the same instance, and the entries
		// would otherwise pile up.
		gridItems.clear();
		for (int i = 0; i < gridNames.length; i++) {
			Map map = new HashMap();
			map.put("img", gridIcons[i]);
			map.put("name", gridNames[i]);
			gridItems.add(map);
		}

		gridAdapter = new HouseGridAdapter2(FragmentMy.this, mainActivity);
		functionGrid.setAdapter(gridAdapter);
		functionGrid.setOnItemClickListener(new MyItemClickListener(FragmentMy.this));
		
		
		inputCardNumLayout = (LinearLayout)view.findViewById(R.id.ll_inputcardnum);
		cardNumEdit = (EditText)view.findViewById(R.id.et_cardnum);
		
		exchangeButton = (Button)view.findViewById(R.id.btn_exchange);
		exchangeButton.setOnClickListener(new MyClickListener(FragmentMy.this));
		
		recommendLayout = (LinearLayout)view.findViewById(R.id.ll_recommendtofriends);
		recommendLayout.setOnClickListener(new MyClickListener(FragmentMy.this));
		
		renzhengLayout = (LinearLayout)view.findViewById(R.id.ll_renzheng);
		renzhengText = (TextView)view.findViewById(R.id.tv_renzheng);
		renzhengDesText = (TextView)view.findViewById(R.id.tv_renzhengdes);
		
		renzhengLayout.setOnClickListener(new MyClickListener(FragmentMy.this));
		
	
		settingLayout = (LinearLayout)view.findViewById(R.id.ll_setting);
		settingLayout.setOnClickListener(new MyClickListener(FragmentMy.this));
		
		linkNumText = (TextView)view.findViewById(R.id.tv_linknum);
		
		callLinkLayout = (LinearLayout)view.findViewById(R.id.ll_callLinkTel);
		callLinkLayout.setOnClickListener(new MyClickListener(FragmentMy.this));
		
		return view;
	}
	
	@Override
	public void onPause() {
		LogUtils.d("FragmentMy", "onPause()");
		super.onPause();
	}


	@Override
	public void onResume() {
		LogUtils.d("FragmentMy", "onResume");
		super.onResume();
		
		// Runs on every resume, so a login or logout done elsewhere shows up when this page comes
		// back.
		refreshUserView();
		if(!mainActivity.getCustomer().isLogin()) {
			integralText.setText("0");
		} else {
			integralText.setText(mainActivity.getCustomer().getScorenum());
		}
	}
	
	/**
	 * Server time string, set only by a 200 result for request 2004 and null before that.
	 */
	String nowTime = null;

	/**
	 * When logged out, hides user info and card input and shows the welcome panel with the
	 * certification prompt. When logged in, fills nick, uid and photo, decides the certification
	 * state, and sends the time request plus any coupon and praise requests still unanswered.
	 */
	final void refreshUserView() {
		if(!mainActivity.getCustomer().isLogin()) {
			userInfoLayout.setVisibility(View.GONE);
			welcomeLayout.setVisibility(View.VISIBLE);
			inputCardNumLayout.setVisibility(View.GONE);
			renzhengText.setText("商家认证");
			renzhengDesText.setText("认证后可以发布商业活动");
		} else {
			userInfoLayout.setVisibility(View.VISIBLE);
			welcomeLayout.setVisibility(View.GONE);
			
			nickText.setText(mainActivity.getCustomer().getNick());
			uidText.setText(mainActivity.getCustomer().getUid());
			if(TextUtils.isEmpty(mainActivity.getCustomer().getFigure())) {
				userPhoto.setImageResource(R.drawable.face_default);
			} else {
				loadUserPhoto();
			}
			
			boolean bRegisted = false;
			// Type and ischeck are numeric strings, and a non-number throws here. Type 1 or 2, or
			// ischeck 3, counts as registered. Ischeck 1 or 2 asks the server for the
			// certification message as request 2015 and meanwhile shows the unregistered text.
			// Example: type 0 with ischeck 1 sends the request and keeps the card input hidden.
			Integer type = Integer.parseInt(mainActivity.getCustomer().getType());
			Integer ischeck = Integer.parseInt(mainActivity.getCustomer().getIscheck());
			if(1 == type || 2 == type) {
				bRegisted = true;
			} else if(1 == ischeck || 2 == ischeck) {
				String customerId = mainActivity.getCustomer().getCid();
				HashMap params = new HashMap();
				// This request sends the site id encrypted, unlike requestServerTime, which sends
				// it plain.
				params.put("site_id", encodeSiteId());
				params.put("customerid", customerId);
				mainActivity.sendRequest(2015, "/Rzmsg/getMsg", params);
			} else if(3 == ischeck) {
				bRegisted = true;
			}
			if(bRegisted) {
				renzhengText.setText("商业信息管理");
				renzhengDesText.setText("管理已经发布的商业活动");
				inputCardNumLayout.setVisibility(View.VISIBLE);
			} else {
				renzhengText.setText("商家认证");
				renzhengDesText.setText("认证后可以发布商业活动");
				inputCardNumLayout.setVisibility(View.GONE);
			}
			
			requestServerTime();
			if(!couponsLoaded) requestCoupons();
			if(!praisesLoaded) requestPraises();
		}
		
	}
	
	
	/**
	 * Saves a coupon list delivered with result 10200 through CouponCodeDao, which is built on the
	 * activity itself rather than the application context.
	 */
	private void cacheCoupons(ArrayList list) {
		CouponCodeDao dao = new CouponCodeDao(mainActivity);
		dao.saveCodes(list);
	}
	
	/**
	 * Saves a coupon list delivered with result 10201 through CouponDao on the application
	 * context.
	 */
	private void cacheCouponsOnError(ArrayList list) {
		CouponDao dao = new CouponDao(mainActivity.getApplicationContext());
		dao.saveCoupons(list);
	}
	
	private void requestCoupons() {
		HashMap params = new HashMap();
		params.put("site_id", encodeSiteId());
		params.put("customerid", mainActivity.getCustomer().getCid());
		// Both sync requests send num as 0 together with the encrypted site id and customerid.
		params.put("num", "0");
		mainActivity.sendRequest(2036, "/Coupon/synData", params);
	}
	

	/**
	 * Handles praise results 20200 and 20201 the same way the coupon methods handle 10200 and
	 * 10201, with PraiseCodeDao and PraiseDao on the application context.
	 */
	private void cachePraises(ArrayList list) {
		PraiseCodeDao dao = new PraiseCodeDao(mainActivity.getApplicationContext());
		dao.savePraiseCodes(list);
	}
	
	private void cachePraisesOnError(ArrayList list) {
		PraiseDao dao = new PraiseDao(mainActivity.getApplicationContext());
		dao.savePraises(list);
	}
	
	private void requestPraises() {
		HashMap params = new HashMap();
		params.put("site_id", encodeSiteId());
		params.put("customerid", mainActivity.getCustomer().getCid());
		params.put("num", "0");
		mainActivity.sendRequest(2103, "/Praise/synData", params);
	}
	
	private void requestServerTime() {
		HashMap params = new HashMap();
		// Sends the plain site id under the key customer_id, while the sync requests use
		// customerid and an encrypted site id.
		params.put("site_id", mainActivity.getCustomer().getSiteid());
		params.put("customer_id", mainActivity.getCustomer().getCid());
		mainActivity.sendRequest(2004, "/Public/getNowTime", params);
	}
	
	/**
	 * Base64-encodes the site id, AES-encrypts it and hex-encodes the bytes; on any exception it
	 * prints the trace and returns null.
	 */
	final String encodeSiteId() {
		String siteIdEnc = null;
		String siteId = mainActivity.getCustomer().getSiteid();
		AesEncryptor enc = new AesEncryptor();
		try {
			siteIdEnc = AesEncryptor.bytesToHex(enc.encrypt(Base64Utils.encode(siteId)));
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return siteIdEnc;
	}

	/**
	 * Encrypts the figure path the same way as encodeSiteId and appends it to the thumbnail
	 * address without size parts. It loads the result into the round photo view with the default
	 * face as placeholder, passing a hash of the encrypted name along.
	 */
	public void loadUserPhoto(){
		AesEncryptor enc = new AesEncryptor();
		String urlEnc = null;
		try {
			urlEnc = AesEncryptor.bytesToHex(enc.encrypt(Base64Utils.encode(mainActivity.getCustomer().getFigure())));
		} catch (Exception e) {
			e.printStackTrace();
		} 

		String url = "http://app-server.example/zhongxin/index.php?s=Api/Image/getThumb/" +
				"/filename/" + urlEnc;
		
		mainActivity.getImageHelper().loadImage(this.userPhoto,
				url, R.drawable.face_default, HashUtil.hash(urlEnc));
	}

	/**
	 * Dispatches on the id given to sendRequest: 2004 is time, 2036 coupons, 2103 praises, 2015
	 * the certification message and 2033 merchant card info. Ids not listed are ignored, and obj
	 * is cast to the type each case expects.
	 */
	public void onRequestResult(int requestId, int result, Object obj) {
		switch(requestId){
		case 2004:
			if(result == 200){
				nowTime = (String)obj;
			}
			break;
			
		case 2036:{
			// Marked loaded before the result code is checked, so a sync that returns neither
			// 10200 nor 10201 is not retried on later resumes.
			couponsLoaded = true;
			if(result == 10200){
				ArrayList list = (ArrayList)obj;
				cacheCoupons(list);
			} else if(result == 10201){
				ArrayList list = (ArrayList)obj;
				cacheCouponsOnError(list);
			}
			break;
		}
			
		case 2103: {
			praisesLoaded = true;
			if(result == 20200){
				ArrayList list = (ArrayList)obj;
				cachePraises(list);
			} else if(result == 20201){
				ArrayList list = (ArrayList)obj;
				cachePraisesOnError(list);
			}
			break;
		}
			
		case 2015:{
			if (result == 200){
				RenzhengCheckMsg tmpMsg=(RenzhengCheckMsg)obj;
				// The status is parsed again at each test, so a non-number throws
				// NumberFormatException here.
				String ischeck=tmpMsg.getIscheck();
				// Status 2 also keeps the message. Status 1, 2 or 3 copies type and status to the
				// customer and saves it to the database; 3 also schedules handler message 1 after
				// 1000 ms.
				if(Integer.parseInt(ischeck)==2){
					checkMsg=tmpMsg.getMsg();
				}
				if(Integer.parseInt(ischeck)==1 || Integer.parseInt(ischeck)==2 || Integer.parseInt(ischeck)==3){
					String type=tmpMsg.getType();
					mainActivity.getCustomer().setType(type);
					mainActivity.getCustomer().setIscheck(ischeck);
					CustomerDao cd=new CustomerDao(mainActivity.getApplicationContext());
					cd.saveCustomer(mainActivity.getCustomer());
					
					if(Integer.parseInt(ischeck)==3){
						handler.sendEmptyMessageDelayed(1, 1000);
					}
				}
			}
			break;
		}
		
		case 2033:{
			// Opens the detail page with the submitted info as serializable merchantinfo and from
			// set to MyUi.
			if(result == 200){
				SubmitInfo si = (SubmitInfo)obj;
				Bundle b = new Bundle();
				b.putSerializable("merchantinfo", si);
				b.putString("from", "MyUi");
				mainActivity.openPage(MermgrCardNumExcDetailUi.class,b);
			}
			break;
		}
		}
	}
	
}
