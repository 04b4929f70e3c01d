/*
 * Runs the change-password screen. The new and confirm fields and the change and back buttons
 * share one PasswordChangedClickListener, and readPhone takes the phone number from the launching
 * intent's extras. The reply to request code 1023 always shows the server message and finishes the
 * screen only on status 200.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;

public class MyPasswordChangedUi extends BaseUiAuth {

	private TextView titleText;
	private ImageView backButton;
	
	/** PasswordChangedUi params */
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;
	private Button changeButton;
	/**
	 * Starts empty. readPhone overwrites it only when extras exist, and getString without a
	 * default returns null if the "phone" key is missing.
	 */
	String phone = "";
	String newPassword;
	String confirmPassword;
	private View.OnClickListener clickListener = new PasswordChangedClickListener(this);
	
	/**
	 * Only binds the password fields and the change button.
	 */
	private void initViews() {
		newPasswordEdit = (EditText)findViewById(R.id.et_newpassword);
		confirmPasswordEdit = (EditText)findViewById(R.id.et_newpassword_confirm);
		changeButton = (Button)findViewById(R.id.btn_change_password);
		changeButton.setOnClickListener(clickListener);
	}
	
	/** 获取电话号码 */
	private void readPhone() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			phone = bundle.getString("phone");
		}
	}
	
	@Override
	public void onResult(int requestCode, ResponseParser parser) {
		super.onResult(requestCode, parser);
		switch (requestCode) {
		case 1023:
			try {
				// A non-numeric status makes parseInt throw; the catch prints it and the screen
				// stays open with no toast.
				Integer status = Integer.parseInt(parser.getStatus());
				String message = parser.getMessage();
				showToast(message);
				if (status == 200) {
					finish();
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
        setContentView(R.layout.mypasswordchange);
        
        // init top bar
        titleText = (TextView)findViewById(R.id.txt_top2_title);
        titleText.setText("修改密码");
        backButton = (ImageView)findViewById(R.id.img_top_back);
        // The back button shares the change button's listener.
        backButton.setOnClickListener(clickListener);
        
		// init UI info
        initViews();
        
        // read parameter
        readPhone();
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
