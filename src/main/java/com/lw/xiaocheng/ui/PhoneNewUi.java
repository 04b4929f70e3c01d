/*
 * A form for adding a new phone entry with a title, content, phone number and address. onCreate
 * wires the back and submit listeners. onResult handles result id 2043: on success it shows a
 * toast and closes the screen; otherwise it shows a failure toast and stays open.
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

public class PhoneNewUi extends BaseUiAuth {

	EditText titleEdit;

	EditText contentEdit;

	EditText linktelEdit;

	EditText addressEdit;
	
	private Button submitButton;

	private ImageView backImage;
	
	private TextView titleView;
	
	/**
	 * Every path through the 2043 handler, including a parse failure, sets this back to 0.
	 */
	int submitting = 0;

	@Override
	public void onResult(int id, ResponseParser parser) {
		super.onResult(id, parser);
		switch (id) {
		case 2043:
			try {
				Integer status = Integer.valueOf(parser.getStatus());
				if (status == 200) {
					// The loading indicator is hidden only on the success path.
					hideLoading();
					submitting = 0;
					showToast("电话已成功提交");
					closeSelf();
				} else {
					submitting = 0;
					// On failure the form keeps its text so the user can submit again.
					showToast("发布失败");
				}
			} catch (Exception e) {
				submitting = 0;
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phonenew);
		backImage = (ImageView) findViewById(R.id.img_top_back);
		backImage.setOnClickListener(new PhoneNewBackClickListener(this));

		titleView = (TextView) findViewById(R.id.txt_top2_title);
		titleView.setText("添加电话");

		titleEdit = (EditText) findViewById(R.id.etxt_phonetitle);
		
		contentEdit = (EditText) findViewById(R.id.etxt_phonecontent);

		linktelEdit = (EditText) findViewById(R.id.etxt_phonelinktel);

		addressEdit = (EditText) findViewById(R.id.etxt_phoneaddress);

		submitButton = (Button) this.findViewById(R.id.btn_addphone);

		submitButton.setOnClickListener(new PhoneNewSubmitClickListener(this));
		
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
