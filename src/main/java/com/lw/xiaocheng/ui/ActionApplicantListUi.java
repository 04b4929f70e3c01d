/*
 * Shows, in a grid, the people signed up for one activity. onCreate binds the views and then sends
 * a single request carrying the activity id from the launching intent and an encrypted site id.
 * onResult handles the reply under tag 2110. It copies the returned users into applicantList and
 * attaches an adapter, or shows the empty tip when nothing usable comes back.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class ActionApplicantListUi extends BaseUiAuth {
	private TextView titleText;
	private Button backButton;
	
	private TextView emptyTipText;
	private GridView applicantGrid;
	private String infoId;
	
	/**
	 * Filled from the response before the adapter is created. addAll appends, so a second 2110
	 * reply would add its rows after the first ones.
	 */
	ArrayList applicantList = new ArrayList();
	
	private void initViews() {
		titleText = (TextView) findViewById(R.id.txt_top2_title);
		titleText.setText("人员信息");
		backButton = (Button) findViewById(R.id.btn_top2_back);
		
		emptyTipText = (TextView) findViewById(R.id.tv_join_name_des);
		applicantGrid = (GridView) findViewById(R.id.gv_join_name_list);
		
		backButton.setOnClickListener(backClickListener);
	}
	// 点击事件
	private View.OnClickListener backClickListener = new ApplicantBackListener(this);
	
	/**
	 * Needs the launching intent to carry extras holding infoId, since getExtras() is used without
	 * a null check. The site id is Base64-encoded, AES-encrypted and turned into hex. If any step
	 * throws, the trace is printed and site_id goes out as null.
	 */
	private void requestApplicantList() {
		Bundle extras = getIntent().getExtras();
		infoId = extras.getString("infoId");
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String surl = currentCustomer.getSurl();
		String siteid = currentCustomer.getSiteid();
		AesEncryptor encryptor = new AesEncryptor();
		String stid = null;
		try {
			byte[] input = encryptor.encrypt(Base64Utils.encode(siteid));
			stid = AesEncryptor.bytesToHex(input);
		} catch (Exception e) {
			e.printStackTrace();
		}
		paramMap.put("site_id", stid);
		paramMap.put("id", infoId);
		
		this.requestWithParams(2110, "/Action/getApplicantListById", surl, paramMap);
	}
	
	@Override
	public void onResult(int callbackTag, ResponseParser parser) {
		super.onResult(callbackTag, parser);
		switch(callbackTag) {
			case 2110:
				try {
					String statusCode = parser.getStatus();
					// A status that is not a number throws here. The catch below prints it and
					// leaves the tip view as it was.
					Integer status = Integer.valueOf(Integer.parseInt(statusCode));
					if(status.intValue() == 200) {
						ArrayList list = parser.getList("UsersInfoList");
						if(list.size() > 0) {
							emptyTipText.setVisibility(View.GONE);
							// 定义AdapterView
							applicantList.addAll(list);
							ActionApplicantAdapter adapter = new ActionApplicantAdapter(this, this);
							applicantGrid.setAdapter(adapter);
						} else {
							// 没有数据显示提示
							emptyTipText.setVisibility(View.VISIBLE);
						}
					} else {
						// 数据有误显示提示
						emptyTipText.setVisibility(View.VISIBLE);
					}
				} catch(Exception e) {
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
		setContentView(R.layout.actionapplicantlist);
		
		initViews();
		requestApplicantList();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}

}
