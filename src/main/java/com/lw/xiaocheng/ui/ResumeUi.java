/*
 * Form for publishing a resume. Name, title, history and phone are typed directly. Sex, birth
 * date, education, salary, work experience and desired position are chosen on other screens: each
 * "show" view opens a picker through its listener. onActivityResult then stores the returned
 * caption in that show view and the raw value in a paired value view, selected by request codes 1
 * to 6. SaveResumeListener submits the form, and onResult handles request type 2088, resetting
 * saveStatus on every outcome and opening the resume list on success.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.PublishBaseUi;
import com.lw.xiaocheng.base.ResponseParser;

/**
 * 求职发布类
 *
 */
public class ResumeUi extends PublishBaseUi {
	/**顶部模块标题*/
	private TextView topTitleView;
	
	/**返回按钮*/
	private ImageView backButton;
	
	/**名称*/
	EditText nameEdit;
	
	/**标题*/
	EditText titleEdit;
	
	/**履历*/
	EditText contentEdit;
	
	/**联系电话*/
	EditText linktelEdit;
	
	/**点击显示性别*/
	private TextView sexShowView;
	
	/**性别值*/
	TextView sexView;
	
	/**点击显示出生日期*/
	private TextView birthShowView;
	
	/**出生日期*/
	TextView birthView;
	
	/**点击显示学历*/
	private TextView eduShowView;
	
	/**学历*/
	TextView eduView;
	
	/**点击显示期望待遇*/
	private TextView salaryShowView;
	
	/**期望待遇*/
	TextView salaryView;
	
	/**点击显示工作经验*/
	private TextView workexpShowView;
	
	/**工作经验*/
	TextView workexpView;
	
	/**点击显示期望职位*/
	private TextView potnameShowView;
	
	/**期望职位*/
	TextView potnameView;
	
	/**保存按钮*/
	private Button saveButton;
	
	/**保存状态*/
	int saveStatus = 0;
	
	@Override
	public void onResult(int type, ResponseParser response) {
		super.onResult(type, response);
		Integer status;
		switch(type){
			case 2088:
				try{
					// A non-numeric status throws, and the catch below still resets saveStatus.
					status = Integer.valueOf(Integer.parseInt(response.getStatus()));
					// 发布成功
					if(status.intValue() == 200){
						showToast("发布成功");
						// saveStatus is reset on success, failure and exception alike, so it never
						// stays set after a 2088 response.
						saveStatus = 0;
						nameEdit.setText("");
						// Opens the resume list and closes this form.
						openPageAndFinish(ResumeListUi.class);
					}else{
						saveStatus = 0;
						showToast("发布失败");
					}
				}catch(Exception e){
					saveStatus = 0;
					e.printStackTrace();
				}
				break;
		}
	}	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Only RESULT_OK results are handled; a cancelled picker leaves both views unchanged.
	    if (resultCode == Activity.RESULT_OK) {
	        if (requestCode == 1) {
	        	//性别
	        	String sexshow = "性别："+ data.getStringExtra("sexshow");
	        	String sex = data.getStringExtra("sex");
	        	sexShowView.setText(sexshow);
	        	sexView.setText(sex);
	        }
	        if (requestCode == 2) {
	        	//出生日期
	        	String birthshow = "出生时间："+ data.getStringExtra("birthshow");
	        	String birth = data.getStringExtra("birth");
	        	birthShowView.setText(birthshow);
	        	birthView.setText(birth);
	        }
	        if (requestCode == 3) {
	        	//学历
	        	String eduhistoryshow = "学历："+ data.getStringExtra("eduhistoryshow");
	        	String eduhistory = data.getStringExtra("eduhistory");
	        	eduShowView.setText(eduhistoryshow);
	        	eduView.setText(eduhistory);
	        }
	        if (requestCode == 4) {
	        	//期望待遇
	        	String saltext = "期望待遇："+ data.getStringExtra("sal");
	        	String salcon = data.getStringExtra("salcon");
	        	salaryShowView.setText(saltext);
	        	salaryView.setText(salcon);
	        }
	        if (requestCode == 5) {
	        	//工作经验
	        	String workexpshow = "工作经验："+ data.getStringExtra("workexpshow");
	        	String workexp = data.getStringExtra("workexp");
	        	workexpShowView.setText(workexpshow);
	        	workexpView.setText(workexp);
	        }
	        if (requestCode == 6) {
	        	//期望职位
	        	String positionshow = "期望职位："+ data.getStringExtra("positioncon");
	        	String position = data.getStringExtra("position");
	        	potnameShowView.setText(positionshow);
	        	potnameView.setText(position);
	        }
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume);
				
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new ResumeClickListener(this));
		
		//名称
		nameEdit = (EditText) findViewById(R.id.etxt_resname);
		
		//履历与标题
		contentEdit = (EditText) findViewById(R.id.etxt_rescon);
		titleEdit = (EditText) findViewById(R.id.etxt_title);
		
		//电话
		linktelEdit = (EditText) findViewById(R.id.etxt_linktel);
		
		//性别
		sexShowView = (TextView) findViewById(R.id.txt_sexshow);
		// Each picker field has two views: the show view displays the labelled caption, and the
		// value view holds the raw value returned by the picker.
		sexView = (TextView) findViewById(R.id.txt_sex);
		sexShowView.setOnClickListener(new SexClickListener(this));
		
		//出生日期
		birthShowView = (TextView) findViewById(R.id.txt_birthshow);
		birthView = (TextView) findViewById(R.id.txt_birth);
		birthShowView.setOnClickListener(new BirthClickListener(this));
		
		//学历
		eduShowView = (TextView) findViewById(R.id.txt_eduhistoryshow);
		eduView = (TextView) findViewById(R.id.txt_eduhistory);
		eduShowView.setOnClickListener(new EduClickListener(this));
		
		//期望待遇
		salaryShowView = (TextView) findViewById(R.id.txt_salaryshow);
		salaryView = (TextView) findViewById(R.id.txt_salary);
		salaryShowView.setOnClickListener(new SalaryClickListener(this));
		
		//工作经验
		workexpShowView = (TextView) findViewById(R.id.txt_workexpshow);
		workexpView = (TextView) findViewById(R.id.txt_workexp);
		workexpShowView.setOnClickListener(new WorkexpClickListener(this));
		
		//期望职位
		potnameShowView = (TextView) findViewById(R.id.txt_potnameshow);
		potnameView = (TextView) findViewById(R.id.txt_potname);
		potnameShowView.setOnClickListener(new PotnameClickListener(this));
		
		// 保存按钮
		saveButton = (Button) findViewById(R.id.btn_saveResume);
		saveButton.setOnClickListener(new SaveResumeListener(this));
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart(){
		super.onStart();
		// Set in onStart, so the title is applied again each time the form becomes visible.
		topTitleView = (TextView) findViewById(R.id.txt_top2_title);
		topTitleView.setText("求 职");
	}
}
