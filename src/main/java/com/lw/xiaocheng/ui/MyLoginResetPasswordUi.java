/*
 * Runs the reset-password screen. The phone, code and new-password fields and the reset, get-code
 * and back buttons share one ResetPasswordClickListener. The reply to request code 1022 always
 * shows the server message, and the screen closes only when the status is 211.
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

public class MyLoginResetPasswordUi extends BaseUiAuth {
	
	private TextView titleText;
	private ImageView backButton;
	
	/** ResetPasswordUi params */
	EditText phoneEdit;
	EditText codeEdit;
	EditText passwordEdit;
	private Button resetButton;
	Button getCodeButton;
	String phone;
	String password;
	String identityCode;
	ResetPasswordCodeCountDownTimer resetCallback;
	private View.OnClickListener clickListener = new ResetPasswordClickListener(this);
	
	private void initViews() {
		
		phoneEdit = (EditText)findViewById(R.id.et_phonenum);
		passwordEdit = (EditText)findViewById(R.id.et_password);
		codeEdit = (EditText)findViewById(R.id.et_identity_code);
		resetButton = (Button)findViewById(R.id.btn_reset_password);
		getCodeButton = (Button)findViewById(R.id.btn_get_identitycode);
		
		resetButton.setOnClickListener(clickListener);
		getCodeButton.setOnClickListener(clickListener);
	}
	
	@Override
	public void onResult(int requestCode, ResponseParser parser) {
		super.onResult(requestCode, parser);
		switch (requestCode) {
		case 1022:
			try {
				// A non-numeric status makes parseInt throw before the toast, so nothing is shown
				// in that case.
				Integer status = Integer.parseInt(parser.getStatus());
				String message = parser.getMessage();
				showToast(message);
				// Success here is 211, not 200 as on the other screens; any other status leaves
				// the form open for another try.
				if (status == 211) {
					closeSelf();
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
        setContentView(R.layout.mylogin_forget_password);
        
        // init top bar
        titleText = (TextView)findViewById(R.id.txt_top2_title);
        titleText.setText("重置密码");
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
