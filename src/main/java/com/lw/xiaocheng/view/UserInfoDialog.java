/*
 * Collects a signup's name, gender, age and phone. The caller reads them through the getters from
 * its ConfirmDialogCallback. The dialog neither checks the values nor closes itself.
 */
package com.lw.xiaocheng.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lw.xiaocheng.R;

/**
 * 报名时填写姓名、性别、年龄、电话的对话框
 */
public class UserInfoDialog extends Dialog implements View.OnClickListener {

	private ConfirmDialogCallback callback;
	private final TextView nameText;
	private final RadioGroup genderGroup;
	private final TextView ageText;
	private final TextView phoneText;

	public UserInfoDialog(Context context, String title, String confirmText) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_user_info);
		((TextView) findViewById(R.id.dialog_title)).setText(title);
		nameText = (TextView) findViewById(R.id.et_dialog_name);
		genderGroup = (RadioGroup) findViewById(R.id.rg_dialog_gender);
		ageText = (TextView) findViewById(R.id.et_dialog_age);
		phoneText = (TextView) findViewById(R.id.et_dialog_phone);
		TextView confirm = (TextView) findViewById(R.id.dialog_confirm);
		confirm.setText(confirmText);
		confirm.setOnClickListener(this);
		// The cancel button keeps its layout text; only the confirm text is set.
		findViewById(R.id.dialog_cancel).setOnClickListener(this);
	}

	public void setCallback(ConfirmDialogCallback callback) {
		this.callback = callback;
	}

	public String getName() {
		// Trimmed, so input of only spaces reads as an empty string.
		return nameText.getText().toString().trim();
	}

	public String getGender() {
		// Expects a checked button, since with none checked the id is -1. The value is the
		// button's label, not an id.
		return ((RadioButton) findViewById(genderGroup.getCheckedRadioButtonId())).getText().toString();
	}

	public String getAge() {
		return ageText.getText().toString().trim();
	}

	public String getPhone() {
		return phoneText.getText().toString().trim();
	}

	@Override
	public void onClick(View v) {
		// Any other click counts as cancel. setCallback must come before the first tap.
		if (v.getId() == R.id.dialog_confirm) {
			callback.onConfirm();
		} else {
			callback.onCancel();
		}
	}
}
