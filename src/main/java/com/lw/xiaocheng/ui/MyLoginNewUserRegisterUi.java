/*
 * Runs the phone registration screen. The phone, code and password fields and the register,
 * get-code and back buttons share one RegisterClickListener. A status-200 reply to request code
 * 1021 copies the returned Customer into currentCustomer, saves it, marks it logged in and reports
 * it to the customer's surl under code 2092. It then replaces this screen with MyNickSettingUi.
 * Any other status shows the server message and keeps the screen open.
 */
package com.lw.xiaocheng.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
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

import java.util.HashMap;

public class MyLoginNewUserRegisterUi extends BaseUiAuth {
	
	private TextView titleText;
	private ImageView backButton;
	
	/** NewUserRegisterUi params */
	EditText phoneEdit;
	EditText codeEdit;
	EditText passwordEdit;
	private Button registerButton;
	/**
	 * Package-private together with the fields below; nothing in this class assigns phone,
	 * password, identityCode or registerCallback.
	 */
	Button getCodeButton;
	String phone;
	String password;
	String identityCode;
	RegisterCodeCountDownTimer registerCallback;
	/**
	 * A single listener handles the back, register and get-code buttons.
	 */
	private View.OnClickListener clickListener = new RegisterClickListener(this);
	
	private void initViews() {
		
		phoneEdit = (EditText)findViewById(R.id.et_phonenum);
		passwordEdit = (EditText)findViewById(R.id.et_password);
		codeEdit = (EditText)findViewById(R.id.et_identity_code);
		registerButton = (Button)findViewById(R.id.btn_regist);
		getCodeButton = (Button)findViewById(R.id.btn_get_identitycode);
		
		registerButton.setOnClickListener(clickListener);
		getCodeButton.setOnClickListener(clickListener);
	}
	
	@Override
	public void onResult(int requestCode, ResponseParser parser) {
		super.onResult(requestCode, parser);
		switch (requestCode) {
		// A parse failure of the status or any exception during saving is printed and swallowed,
		// leaving the screen open.
		case 1021:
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
					// The new cid replaces the pre-login one, which customerId still holds for the
					// oldcid parameter.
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
					// If encoding or encryption throws, siteid stays null and is sent that way.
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
					
					LogUtils.d("NewUserRegisterUi", "手机号注册成功，退出登录界面！");
					
					// The "from" value must equal "MyLoginNewUserRegisterUi" exactly.
					// MyNickSettingUi compares against it to open MainActivityUi with uitype 4
					// after saving; the empty "mynick" makes the nick field start blank.
					Bundle bundle = new Bundle();
					// 进入设置昵称的界面
					bundle.putString("from", "MyLoginNewUserRegisterUi");
					bundle.putString("mynick", "");
					openPageAndFinish(MyNickSettingUi.class, bundle);
				} else {	
					showToast(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mylogin_new_user_register);
        
        // init top bar
        titleText = (TextView)findViewById(R.id.txt_top2_title);
        titleText.setText("注册");
        backButton = (ImageView)findViewById(R.id.img_top_back);
        backButton.setOnClickListener(clickListener);
        
		// init ui
		initViews();
        
    }
    
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
