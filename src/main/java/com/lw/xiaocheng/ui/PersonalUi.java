/*
 * Collects a description, contact person, phone and address for a personal verification request,
 * and handles the server's reply. On a 200 reply to id 2025, onResult copies the still-filled
 * fields into a PersonalInfo tagged with the current customer's site and id, then saves it through
 * PersonalDao. It then clears the fields, marks the customer as checked, saves the customer
 * through CustomerDao and replaces this screen with RenZhengSubmitMsgUi.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.dao.PersonalDao;
import com.lw.xiaocheng.model.PersonalInfo;

public class PersonalUi extends BaseUiAuth {

	private Button backButton;

	// 提交按钮
	private Button submitButton;

	private TextView titleView;

	EditText desEdit;

	EditText linkmanEdit;

	EditText linktelEdit;

	EditText addressEdit;

	@Override
	public void onResult(int id, ResponseParser parser) {
		super.onResult(id, parser);
		switch (id) {
		case 2025:
			try {
				Integer status = Integer.valueOf(parser.getStatus());
				if (status.intValue() == 200) {
					// The edit fields are read here before they are cleared below, so the saved
					// record holds what the user submitted.
					PersonalInfo personalInfo = new PersonalInfo();
					personalInfo.setSiteid(currentCustomer.getSiteid());
					personalInfo.setCustomerid(currentCustomer.getCid());
					personalInfo.setDes(desEdit.getText().toString());
					personalInfo.setLinkman(linkmanEdit.getText().toString());
					personalInfo.setLinktel(linktelEdit.getText().toString());
					personalInfo.setAddress(addressEdit.getText().toString());
					PersonalDao personalDao = new PersonalDao(app);
					personalDao.savePersonal(personalInfo);
					desEdit.setText("");
					linkmanEdit.setText("");
					linktelEdit.setText("");
					addressEdit.setText("");
					// 更新认证状态
					CustomerDao customerDao = new CustomerDao(app);
					// ischeck is changed on the in-memory customer first; saveCustomer then writes
					// the whole customer back.
					currentCustomer.setIscheck("1");
					customerDao.saveCustomer(currentCustomer);
					openPageAndFinish(RenZhengSubmitMsgUi.class);
				} else {
					// Any status other than 200 only shows a failure toast. The entered text stays
					// in place for another try.
					showToast("发布失败");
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
        setContentView(R.layout.personal);
		backButton = (Button) this.findViewById(R.id.btn_top2_back);
		backButton.setOnClickListener(new PersonalClickListener(this));
		desEdit = (EditText) findViewById(R.id.etxt_personalDes);
		linkmanEdit = (EditText) findViewById(R.id.etxt_personalLinkman);
		linktelEdit = (EditText) findViewById(R.id.etxt_personalLinktel);
		addressEdit = (EditText) findViewById(R.id.etxt_personalAddress);
		submitButton = (Button) this.findViewById(R.id.btn_addPersonal);
		submitButton.setOnClickListener(new PersonalSubmitClickListener(this));
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		titleView = (TextView) this.findViewById(R.id.txt_top2_title);
		titleView.setText("申请个人认证");
	}
}
