/*
 * Job publish form with five text fields and three pickers: salary, accommodation and job type.
 * onActivityResult takes each picker's result by request code 1, 2 or 3. It writes a prefixed
 * label into the picker's show view and the value to submit into a paired view. A type 2048 reply
 * with status 200 toasts success and moves to the job list. Any other status toasts failure, and a
 * parse error only logs. All three paths reset sendStatus to 0 so the form can be sent again.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.PublishBaseUi;
import com.lw.xiaocheng.base.ResponseParser;

/**
 * 招聘发布类
 */
public class JobUi extends PublishBaseUi {
	/**职位名称、工作要求及福利、发布单位、联系人、联系电话*/
	EditText jobNameEdit;
	EditText requirementEdit;
	EditText companyEdit;
	EditText linkmanEdit;
	EditText linkTelEdit;

	/**点击显示的待遇、食宿、职位类型，及其提交值*/
	private TextView salaryShowView;
	TextView salaryView;
	private TextView accommodationShowView;
	TextView accommodationView;
	private TextView positionShowView;
	TextView positionView;

	/**提交状态：0 未提交*/
	int sendStatus = 0;

	@Override
	public void onResult(int type, ResponseParser response) {
		super.onResult(type, response);
		switch (type) {
		case 2048:
			try {
				// A non-numeric status throws and goes to the catch below.
				if (Integer.parseInt(response.getStatus()) == 200) {
					showToast("发布成功");
					sendStatus = 0;
					openPageAndFinish(JobListUi.class);
				} else {
					sendStatus = 0;
					showToast("发布失败");
				}
			} catch (Exception e) {
				// This path shows no toast; only the send state is reset.
				sendStatus = 0;
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are read only on RESULT_OK, so a cancelled picker leaves both views as they
		// were.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				// The show view gets the "待遇：" label plus sal, and the value view gets salcon.
				salaryShowView.setText("待遇：" + data.getStringExtra("sal"));
				salaryView.setText(data.getStringExtra("salcon"));
			}
			if (requestCode == 2) {
				// zhusucon is the row index 0-3, the code the job is saved with.
				accommodationShowView.setText("食宿：" + data.getStringExtra("zhusu"));
				accommodationView.setText(data.getStringExtra("zhusucon"));
			}
			if (requestCode == 3) {
				// The display uses positioncon and the value uses position. JobPostionUi fills
				// both with the same text.
				positionShowView.setText("职位类型：" + data.getStringExtra("positioncon"));
				positionView.setText(data.getStringExtra("position"));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job);

		ImageView backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new JobUiClickListener(this));

		jobNameEdit = (EditText) findViewById(R.id.etxt_jobname);
		requirementEdit = (EditText) findViewById(R.id.etxt_jobrec);
		companyEdit = (EditText) findViewById(R.id.etxt_jigou);
		linkmanEdit = (EditText) findViewById(R.id.etxt_linkman);
		linkTelEdit = (EditText) findViewById(R.id.etxt_linktel);

		salaryShowView = (TextView) findViewById(R.id.txt_salaryshow);
		salaryView = (TextView) findViewById(R.id.txt_salary);
		salaryShowView.setOnClickListener(new OpenSalaryClickListener(this));

		accommodationShowView = (TextView) findViewById(R.id.txt_zhusushow);
		accommodationView = (TextView) findViewById(R.id.txt_zhusu);
		accommodationShowView.setOnClickListener(new OpenHousingClickListener(this));

		positionShowView = (TextView) findViewById(R.id.txt_potnameshow);
		positionView = (TextView) findViewById(R.id.txt_potname);
		positionShowView.setOnClickListener(new OpenPositionClickListener(this));

		Button submitButton = (Button) findViewById(R.id.btn_addJob);
		submitButton.setOnClickListener(new JobSubmitClickListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		TextView topTitleView = (TextView) findViewById(R.id.txt_top2_title);
		topTitleView.setText("招 聘");
	}
}
