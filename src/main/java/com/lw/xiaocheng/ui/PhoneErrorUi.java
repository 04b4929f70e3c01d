/*
 * Lets the user report an error in a phone entry, choosing from four preset error kinds and adding
 * free text. onCreate shows each errorTypes label on its own view with its own listener, reads the
 * entry id from the "id" extra into infoId, and wires the submit button. onResult closes the
 * screen once result id 2005 returns status 200.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;

public class PhoneErrorUi extends BaseUiAuth {

	// 按钮
	private Button submitButton;

	private ImageView backImage;
	
	private TextView titleView;

	private TextView errorType1View;
	
	private TextView errorType2View;
	
	private TextView errorType3View;
	
	private TextView errorType4View;
	
	EditText errorEdit;

	String infoId;
	
	// 报错类型
	String[] errorTypes = new String[]{"商家名称不对","号码有错","地址不对","商家不存在"};
	
	/**
	 * Starts at 0 each time the screen is created.
	 */
	int selectedType = 0;

	@Override
	public void onResult(int id, ResponseParser parser) {
		super.onResult(id, parser);
		switch (id) {
		case 2005:
			try {
				Integer status = Integer
						.valueOf(parser.getStatus());
				if (status.intValue() == 200) {
		           // Any other status leaves the screen open and shows no message.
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
		setContentView(R.layout.phoneerror);

		backImage = (ImageView) findViewById(R.id.img_top_back);
		backImage.setOnClickListener(new PhoneErrorClickListener(this));

		titleView = (TextView) findViewById(R.id.txt_top2_title);
		titleView.setText("报错");

		errorEdit = (EditText) findViewById(R.id.etxt_error);

		errorType1View = (TextView) findViewById(R.id.txt_phoneErrorType1);
		errorType1View.setText(errorTypes[0]);
		errorType1View.setOnClickListener(new PhoneErrorPresetOneClickListener(this));
		
		errorType2View = (TextView) findViewById(R.id.txt_phoneErrorType2);
		errorType2View.setText(errorTypes[1]);
		errorType2View.setOnClickListener(new PhoneErrorPresetTwoClickListener(this));
		
		errorType3View = (TextView) findViewById(R.id.txt_phoneErrorType3);
		errorType3View.setText(errorTypes[2]);
		errorType3View.setOnClickListener(new PhoneErrorPresetThreeClickListener(this));
		
		errorType4View = (TextView) findViewById(R.id.txt_phoneErrorType4);
		errorType4View.setText(errorTypes[3]);
		errorType4View.setOnClickListener(new PhoneErrorPresetFourClickListener(this));
		
		submitButton = (Button) this.findViewById(R.id.btn_addPhoneError);
		
		// 获取传递过来的参数
		Bundle bundle = getIntent().getExtras();
		infoId = bundle.getString("id");
		
		// The submit listener is attached only after infoId has been read.
		submitButton.setOnClickListener(new PhoneErrorSubmitClickListener(this));
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
