/*
 * Runs the login screen. The back button, register, forgot-password, login, QQ and Wx views all
 * share one click listener, and loginWithQq and loginWithWx build the third-party login requests.
 * Server replies come back to onResult keyed by request code. On status 200 the returned Customer
 * is copied into currentCustomer, saved through CustomerDao, marked logged in, and reported again
 * to the customer's own surl under code 2092. onCreate sets up inputMethodManager for the keyboard
 * hiding done in onStop, and onResume creates progressDialog, which onPause dismisses and the 1005
 * and 1011 handlers cancel.
 */
package com.lw.xiaocheng.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.model.Customer;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.QQLoginManager;

import java.util.HashMap;

public class MyLogInUi extends BaseUiAuth {
    
	private TextView titleText;
	private ImageView backButton;
	
	/** logInUserInfoUi params */
	EditText phoneEdit;
	/**
	 * Left package-private, unlike the private views, so other classes in this package can reach
	 * the two input fields directly.
	 */
	EditText passwordEdit;
	private TextView registerText;
	private TextView forgetPasswordText;
	private Button loginButton;
	private TextView loginQqText;
	private TextView loginWxText;
	/**
	 * Assigned in initViews, so it is null until onCreate has run.
	 */
	LogInUserInfoCallback loginCallback;
	private InputMethodManager inputMethodManager;
	
	/** QQ related parameters */
	ProgressDialog progressDialog = null;
	/**
	 * One listener instance serves the back button and every clickable view bound in initViews; it
	 * receives this activity so it can call back into it.
	 */
	private View.OnClickListener clickListener = new MyLogInClickListener(this);
	/**
	 * Built during field initialization, before onCreate runs.
	 */
	com.tencent.tauth.IUiListener qqAuthListener = new QqLogInCallback(this,
			this, "all");
	
	/**
	 * Builds the code-1005 request. clientid comes from the "cid" entry of the "getuicid"
	 * preferences and is sent as an empty string when absent. It is joined by the current
	 * customer's cid and deviceid and the openid and nick passed in.
	 */
	void loginWithQq(String qqopenid,String nick) {
		
		HashMap<String, String> parameterMap = new HashMap<String, String>();
		SharedPreferences getuimsg = this.getApplicationContext().getSharedPreferences("getuicid",0);
	    String clientid = getuimsg.getString("cid", null);
	    parameterMap.put("clientid",  clientid == null ? "" : clientid);
		parameterMap.put("customer_id", currentCustomer.getCid());
		parameterMap.put("deviceid", currentCustomer.getDeviceid());
		parameterMap.put("qqopenid", qqopenid);
		parameterMap.put("nick", nick);
		requestWithMap(1005, "/Customer/qqLogin", parameterMap);
	}
	
	/**
	 * Same shape as loginWithQq, but it sends wxunionid to /Customer/wxLogin under code 1011,
	 * which onResult handles like 1005.
	 */
	void loginWithWx(String wxunionid,String nick){
		HashMap<String, String> parameterMap = new HashMap<String, String>();
		SharedPreferences getuimsg = this.getApplicationContext().getSharedPreferences("getuicid",0);
	    String clientid = getuimsg.getString("cid", null);
	    parameterMap.put("clientid",  clientid == null ? "" : clientid);
		parameterMap.put("customer_id", currentCustomer.getCid());
		parameterMap.put("deviceid", currentCustomer.getDeviceid());
		parameterMap.put("wxunionid", wxunionid);
		parameterMap.put("nick", nick);
		requestWithMap(1011, "/Customer/wxLogin", parameterMap);
	}
	
	private void initInputMethod(){
		// Must run before onStop, which calls hideSoftKeyboard and uses inputMethodManager.
		inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	/**
	 * Creates loginCallback before binding views. Each id looked up here must exist in the mylogin
	 * layout, or the setOnClickListener call that follows throws a NullPointerException.
	 */
	private void initViews() {	
		/** logInUserInfo params */
		loginCallback = new LogInUserInfoCallback(this);

		phoneEdit = (EditText) findViewById(R.id.et_phonenum);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		registerText = (TextView) findViewById(R.id.tv_user_register);
		forgetPasswordText = (TextView) findViewById(R.id.tv_forget_password);
		loginButton = (Button) findViewById(R.id.btn_login);

		registerText.setOnClickListener(clickListener);
		forgetPasswordText.setOnClickListener(clickListener);
		loginButton.setOnClickListener(clickListener);
		
		loginQqText = (TextView) findViewById(R.id.tv_loginQQ);
		loginQqText.setOnClickListener(clickListener);
		loginWxText = (TextView) findViewById(R.id.tv_loginWX);
		loginWxText.setOnClickListener(clickListener);
	}
	
	/**
	 * Calls super first, then branches on the request code; codes without a case are ignored here.
	 */
	@Override
	public void onResult(int requestCode, ResponseParser parser) {
		super.onResult(requestCode, parser);
		switch (requestCode) {
		case 1005:
			try {
				// A non-numeric status makes parseInt throw, and the catch below swallows it; for
				// 1005 the finally still closes the screen.
				Integer status = Integer.parseInt(parser.getStatus());
				String message = parser.getMessage();
				if (status == 200) {
					//用户登录成功后昵称保存
					Customer customer = (Customer) parser.getObject("Customer");
					
					//先保存登录前的cid
					String customerId = currentCustomer.getCid();
															
					//用户信息保存
					currentCustomer.setUid(customer.getUid());
					// cid is overwritten here, which is why the pre-login value was read into
					// customerId first; it is sent later as oldcid.
					currentCustomer.setCid(customer.getCid());
					currentCustomer.setScorenum(customer.getScorenum());
					currentCustomer.setFigure(customer.getFigure());
					currentCustomer.setType(customer.getType());
					currentCustomer.setIscheck(customer.getIscheck());
					currentCustomer.setNick(customer.getNick());
					currentCustomer.setAccount1(customer.getAccount1());
					currentCustomer.setAccount2(customer.getAccount2());
					currentCustomer.setAccount3(customer.getAccount3());
					// isactive is set to "1" before the save, so the stored record carries it,
					// while setLogin(true) is applied only after saving.
					currentCustomer.setIsactive("1");	
					CustomerDao customerDao = new CustomerDao(app);
					customerDao.saveCustomer(currentCustomer);
					currentCustomer.setLogin(true);
					
					//用户信息保存之后需要告诉云端用户身份
					//请求数据
					String url = null;
					HashMap<String, String> parameterMap = new HashMap<String, String>();
					
					url = currentCustomer.getSurl();
					
					String params = currentCustomer.getSiteid(); // 回加base64转码之后的参数
					AesEncryptor aesEncryptor = new AesEncryptor();
					String siteid = null;
					// The site id is Base64-encoded, AES-encrypted and hex-encoded. If any step
					// throws, siteid stays null and is still put into the map under site_id.
					try {
						String params1 = Base64Utils.encode(params);
						siteid = AesEncryptor.bytesToHex(aesEncryptor.encrypt(params1));
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					//clientid的获取
				    SharedPreferences getuimsg = this.getApplicationContext().getSharedPreferences("getuicid",0);
				    String clientid = getuimsg.getString("cid", null);
				    parameterMap.put("clientid",  clientid == null ? "" : clientid);
					
					parameterMap.put("site_id", siteid);
					parameterMap.put("customerid", currentCustomer.getCid());
					parameterMap.put("oldcid", customerId);
					parameterMap.put("figure", currentCustomer.getFigure());
					parameterMap.put("tel", currentCustomer.getAccount1());
					parameterMap.put("type", currentCustomer.getType());
					parameterMap.put("uid", currentCustomer.getUid());
					parameterMap.put("nick", currentCustomer.getNick());
					parameterMap.put("ischeck", currentCustomer.getIscheck());
					// Unlike requestWithMap, this call is given the customer's surl as an explicit
					// address, and the reply comes back under code 2092, which has no case in this
					// onResult.
					requestWithParams(2092, "/Customerinfo/login", url, parameterMap);
				} else {	
					showToast(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The finally runs on success, on a non-200 status and on exceptions alike, so
				// after every 1005 reply the dialog is cancelled and the screen closes.
				if (progressDialog.isShowing()) {
					progressDialog.cancel();
				}
				LogUtils.d("MyLogInUi", "登录成功，退出登录界面！");
				closeSelf();
			}
			break;
			
		// Takes the same save-and-report steps as 1005. Here, though, the screen closes only on
		// status 200, after the 2092 request is sent, and with no finally the dialog is left as it
		// is.
		case 1010:
			try {
				Integer status = Integer.parseInt(parser.getStatus());
				String message = parser.getMessage();
				if (status == 200) {
					//用户登录成功后昵称保存
					Customer customer = (Customer) parser.getObject("Customer");
					
					//先保存登录前的cid
					String customerId = currentCustomer.getCid();
																
					//用户信息保存
					currentCustomer.setUid(customer.getUid());
					currentCustomer.setCid(customer.getCid());
					currentCustomer.setScorenum(customer.getScorenum());
					currentCustomer.setFigure(customer.getFigure());
					currentCustomer.setType(customer.getType());
					currentCustomer.setIscheck(customer.getIscheck());
					currentCustomer.setNick(customer.getNick());
					currentCustomer.setAccount1(customer.getAccount1());
					currentCustomer.setAccount2(customer.getAccount2());
					currentCustomer.setAccount3(customer.getAccount3());
					currentCustomer.setIsactive("1");
					CustomerDao customerDao = new CustomerDao(app);
					customerDao.saveCustomer(currentCustomer);
					currentCustomer.setLogin(true);
					
					//用户信息保存之后需要告诉云端用户身份
					//请求数据
					String url = null;
					HashMap<String, String> parameterMap = new HashMap<String, String>();
					
					url = currentCustomer.getSurl();
					
					String params = currentCustomer.getSiteid(); // 回加base64转码之后的参数
					AesEncryptor aesEncryptor = new AesEncryptor();
					String siteid = null;
					try {
						String params1 = Base64Utils.encode(params);
						siteid = AesEncryptor.bytesToHex(aesEncryptor.encrypt(params1));
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					//clientid的获取
				    SharedPreferences getuimsg = this.getApplicationContext().getSharedPreferences("getuicid",0);
				    String clientid = getuimsg.getString("cid", null);
				    parameterMap.put("clientid",  clientid == null ? "" : clientid);
					
					parameterMap.put("site_id", siteid);
					parameterMap.put("customerid", currentCustomer.getCid());
					parameterMap.put("oldcid", customerId);
					parameterMap.put("figure", currentCustomer.getFigure());
					parameterMap.put("tel", currentCustomer.getAccount1());
					parameterMap.put("type", currentCustomer.getType());
					parameterMap.put("uid", currentCustomer.getUid());
					parameterMap.put("nick", currentCustomer.getNick());
					parameterMap.put("ischeck", currentCustomer.getIscheck());
					requestWithParams(2092, "/Customerinfo/login", url, parameterMap);
					
					LogUtils.d("MyLogInUi", "登录成功，退出登录界面！");
					closeSelf();
				} else {
					showToast(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 
			break;
			
		// The Wx login reply is handled exactly like 1005, including the finally that closes the
		// screen on every outcome.
		case 1011:
			try {
				Integer status = Integer.parseInt(parser.getStatus());
				String message = parser.getMessage();
				if (status == 200) {
					//用户登录成功后昵称保存
					Customer customer = (Customer) parser.getObject("Customer");
					
					//先保存登录前的cid
					String customerId = currentCustomer.getCid();
																
					//用户信息保存
					currentCustomer.setUid(customer.getUid());
					currentCustomer.setCid(customer.getCid());
					currentCustomer.setScorenum(customer.getScorenum());
					currentCustomer.setFigure(customer.getFigure());
					currentCustomer.setType(customer.getType());
					currentCustomer.setIscheck(customer.getIscheck());
					currentCustomer.setNick(customer.getNick());
					currentCustomer.setAccount1(customer.getAccount1());
					currentCustomer.setAccount2(customer.getAccount2());
					currentCustomer.setAccount3(customer.getAccount3());
					currentCustomer.setIsactive("1");
					CustomerDao customerDao = new CustomerDao(app);
					customerDao.saveCustomer(currentCustomer);
					currentCustomer.setLogin(true);
					
					//用户信息保存之后需要告诉云端用户身份
					//请求数据
					String url = null;
					HashMap<String, String> parameterMap = new HashMap<String, String>();
					
					url = currentCustomer.getSurl();
					
					String params = currentCustomer.getSiteid(); // 回加base64转码之后的参数
					AesEncryptor aesEncryptor = new AesEncryptor();
					String siteid = null;
					try {
						String params1 = Base64Utils.encode(params);
						siteid = AesEncryptor.bytesToHex(aesEncryptor.encrypt(params1));
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					//clientid的获取
				    SharedPreferences getuimsg = this.getApplicationContext().getSharedPreferences("getuicid",0);
				    String clientid = getuimsg.getString("cid", null);
				    parameterMap.put("clientid",  clientid == null ? "" : clientid);
					
					parameterMap.put("site_id", siteid);
					parameterMap.put("customerid", currentCustomer.getCid());
					parameterMap.put("figure", currentCustomer.getFigure());
					parameterMap.put("oldcid", customerId);
					parameterMap.put("tel", currentCustomer.getAccount1());
					parameterMap.put("type", currentCustomer.getType());
					parameterMap.put("uid", currentCustomer.getUid());
					parameterMap.put("nick", currentCustomer.getNick());
					parameterMap.put("ischeck", currentCustomer.getIscheck());
					requestWithParams(2092, "/Customerinfo/login", url, parameterMap);
				} else {	
					showToast(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (progressDialog.isShowing()) {
					progressDialog.cancel();
				}
				LogUtils.d("MyLogInUi", "登录成功，退出登录界面！");
				closeSelf();
			}
			break;
		}
	}
	
	/***
	 * 隐藏键盘
	 */
	public void hideSoftKeyboard() {
		// Only hides the soft keyboard; getCurrentFocus() may be null
		// if nothing has focus.
		View focusView = getCurrentFocus();
		if (inputMethodManager.isActive() && focusView != null) { //如果键盘活跃
			inputMethodManager.hideSoftInputFromWindow( 
					focusView.getWindowToken(), 0);
		}
	}
	
	/**
	 * Every activity result is forwarded to the Tencent instance held by QQLoginManager, so the
	 * SDK can process results of activities it launched; super is not called.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtils.d("MyLogInUi", "onActivityResult, requestCode=" + requestCode + " resultCode=" + resultCode + " data=" + data);
		QQLoginManager.getInstance(this).getTencent().onActivityResult(requestCode, resultCode, data);
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below; initInputMethod runs before
        // initViews.
        setContentView(R.layout.mylogin);
        
        // init top bar
        titleText = (TextView)findViewById(R.id.txt_top2_title);
        titleText.setText("登录");
        backButton = (ImageView)findViewById(R.id.img_top_back);
        backButton.setOnClickListener(clickListener);
        
		initInputMethod();
		
		// init ui
		initViews();
        
    }
    
	@Override
	public void onPause() {
		super.onPause();
		// The dialog is dismissed but not nulled, so onResume reuses the same instance.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Creates the dialog once, lazily. The 1005 and 1011 handlers call isShowing on it, so
		// they depend on onResume having run first.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getContext());
		}

	}
	
	@Override
	public void onStop() {
		// Hides the keyboard first, then lets the base class stop.
		hideSoftKeyboard();
		super.onStop();
	}
}
