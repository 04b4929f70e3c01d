/*
 * Takes a numeric code from the merchant; the submit listener sends it and the reply arrives as
 * request 2033. On status 200 the SubmitInfo in the reply is passed to MermgrCardNumExcDetailUi,
 * with "from" set to this page's name. Any other status shows the server message as a toast.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.SubmitInfo;

/**
 * 
 * 类名称：MermgrCardNumExcUi <br>
 * 类描述：商户卡券兑换页 <br>
 */
public class MermgrCardNumExcUi extends BaseUiAuth {

	EditText cardNumInput;
	Button confirmButton;
	String cardNumText = "";
	private TextView titleshow2;
	private ImageView btnBack;

	@Override
	public void onResult(int whichRequest, ResponseParser parser) {
		super.onResult(whichRequest, parser);
		switch (whichRequest) {

		case 2033:
			// The button is re-activated before parsing, whatever the outcome.
			confirmButton.setActivated(true);
			try {
				Integer statusCodeInt = Integer.valueOf(Integer.parseInt(parser
						.getStatus()));
				if (200 == statusCodeInt.intValue()) {
					SubmitInfo minfo = (SubmitInfo) parser
							.getObject("SubmitInfo");
					// 传递到兑换详情界面显示
					Bundle bundle = new Bundle();

					bundle.putSerializable("merchantinfo", minfo);
					bundle.putString("from", "MermgrCardNumExcUi");

					// openPage keeps this page open underneath. After a successful exchange, the
					// detail page opens a new MermgrCardNumExcUi because of the "from" value.
					openPage(MermgrCardNumExcDetailUi.class, bundle);

				} else {
					showToast(parser.getMessage());
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.mermgrcardnumexchange);

		// 标题栏
		titleshow2 = (TextView) findViewById(R.id.txt_top2_title);
		titleshow2.setText("卡号兑换");

		// 返回
		btnBack = (ImageView) findViewById(R.id.img_top_back);
		btnBack.setOnClickListener(new CardNumBackListener(this));

		cardNumInput = (EditText) findViewById(R.id.etxt_inputcardnum);
		// 输入数字类型（不能输入中文）
		cardNumInput.setInputType(InputType.TYPE_CLASS_NUMBER);

		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(new CardNumSubmitListener(this));

	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
