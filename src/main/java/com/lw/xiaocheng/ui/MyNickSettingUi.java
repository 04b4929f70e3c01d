/*
 * Lets the user edit the nickname. readIntent takes the starting nick and the caller's name from
 * the extras, and initViews shows that nick and binds NickSettingSaveListener. On a status-200
 * reply to request 1013, the nick in the field is saved locally and sent to the customer's surl
 * under code 2093. The screen then either returns the nick to MyInfoSettingUi via setResult or
 * opens MainActivityUi with uitype 4 for the registration flow.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;

public class MyNickSettingUi extends BaseUiAuth {

	private TextView titleText;
	private ImageView backButton;
	
	/** NickSetting params */
	EditText nickEdit;
	private Button saveButton;
	String nick = "";
	
	private String fromScreen="";

	private void readIntent() {
	Intent intent = getIntent();
	if (intent != null) {
	Bundle bundle = intent.getExtras();
	// Both keys default to an empty string when absent, so nick and fromScreen end up empty rather
	// than null.
	nick = bundle.getString("mynick", "");
	fromScreen  =bundle.getString("from", "");
	}
	}
	
	private void initViews() {
		nickEdit = (EditText)findViewById(R.id.et_inputnick);
		if (nick != null) {
			nickEdit.setText(nick);
		}
		saveButton = (Button)findViewById(R.id.btn_save);
		saveButton.setOnClickListener(new NickSettingSaveListener(this));
	}
	
	@Override
	public void onResult(int requestCode, ResponseParser parser) {
		super.onResult(requestCode, parser);
		switch (requestCode) {
		case 1013:
			try {
				Integer status = Integer.parseInt(parser.getStatus());
				if (status == 200) {
					showToast("设置成功");
					
					//更新客户端数据
					currentCustomer.setNick(nickEdit.getText().toString());
					CustomerDao customerDao = new CustomerDao(app);
					customerDao.saveCustomer(currentCustomer);
					
					//更新云端数据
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
					parameterMap.put("site_id", siteid);
					parameterMap.put("customer_id", currentCustomer.getCid());
					parameterMap.put("nick", currentCustomer.getNick());
					requestWithParams(2093, "/Customerinfo/setNick", url, parameterMap);
					
	// fromScreen must match a caller name exactly; any other value, including the empty default,
	// leaves this screen open after success.
	if ("MyInfoSettingUi".equals(fromScreen)) {
	
	Intent intent = new Intent();
	Bundle bundle = new Bundle();
	String myNick = nickEdit.getText().toString();
	bundle.putString("mynick", myNick);
	intent.putExtras(bundle);
	setResult(RESULT_OK, intent);
	// 返回之前个人信息设置页面
	finish();

	}
	else if ("MyLoginNewUserRegisterUi".equals(fromScreen)){
		Bundle bundle = new Bundle();
		// Used only when this screen was opened right after phone registration.
		bundle.putInt("uitype", 4);
		openPageAndFinish(MainActivityUi.class, bundle);
	}
					
				} else {
					showToast("设置失败");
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
        setContentView(R.layout.mynicksetting);
        
        // init top bar
        titleText = (TextView)findViewById(R.id.txt_top2_title);
        titleText.setText("修改昵称");
        backButton = (ImageView)findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new NickSettingBackListener(this));
        
		// init intent
		readIntent();
		
		// init ui
		initViews();
        
    }
    
    @Override
    public void onStart() {
    	super.onStart();
    }
    
}
