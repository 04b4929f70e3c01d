/*
 * Shows one personal profile fetched from the server. On every start, onStart reads infoId from
 * the launching intent, encrypts the customer's site id and requests /Personal/getInfoById under
 * result id 2026. onResult fills the name, description, contact, address, comment-count and time
 * views from the returned PersonalInfo. A 203 status shows the server's message instead.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.PersonalInfo;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;

import java.util.HashMap;

public class PersonalInfoUi extends BaseUiAuth {

	private Button commentCountButton;

	private Button backButton;

	private TextView titleView;

	// 名称
	private TextView nameView;

	// 个人描述
	private TextView desView;

	// 联系人
	private TextView linkmanView;

	// 联系电话
	private TextView linktelView;

	// 地址
	private TextView addressView;
	
	private TextView modifytimeView;
	
	/**
	 * Set from the "infoId" extra in onStart, and sent as the request's id parameter.
	 */
	String infoId;
	
	@Override
	public void onResult(int id, ResponseParser parser) {
		super.onResult(id, parser);
		switch (id) {
		case 2026:
			try {
				Integer status = Integer.valueOf(parser.getStatus());
				if (status == 200) {
					PersonalInfo personalInfo = (PersonalInfo) parser.getObject("PersonalInfo");
					// The button label is the count followed by the word for comments, so a count
					// of 3 gives "3评论".
					commentCountButton.setText(personalInfo.getCommentcount() + "评论");
					nameView.setText(personalInfo.getName());
					desView.setText(personalInfo.getDes());
					addressView.setText(personalInfo.getAddress());
					linkmanView.setText(personalInfo.getLinkman());
					linktelView.setText(personalInfo.getLinktel());
					// The pattern keeps only month, day and time; the year is not shown.
					String modifytime = DateUtils.formatTimestamp(personalInfo.getModifytime(), "MM-dd HH:mm:ss");
					modifytimeView.setText(modifytime);		
				}
				// 200 and 203 are exclusive, so at most one branch runs. Any other status leaves
				// the views unchanged.
				if(status==203){
					showToast(parser.getMessage());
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
        setContentView(R.layout.personalinfo);
		
		backButton = (Button) this.findViewById(R.id.btn_top2_back);
		backButton.setOnClickListener(new PersonalInfoClickListener(this));

		commentCountButton = (Button) findViewById(R.id.main_top_commentnum);
		commentCountButton
				.setOnClickListener(new PersonalInfoOpenCommentsListener(this));

		nameView = (TextView) this.findViewById(R.id.txt_personalInfoName);
		desView = (TextView) this.findViewById(R.id.txt_personalInfoDes);
		linkmanView = (TextView) this.findViewById(R.id.txt_personalInfoLinkman);
		linktelView = (TextView) this.findViewById(R.id.txt_personalInfoLinktel);
		addressView = (TextView) this.findViewById(R.id.txt_personalInfoAddress);
		modifytimeView = (TextView) this.findViewById(R.id.txt_modifytime);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		titleView = (TextView) findViewById(R.id.txt_top_infotitle);
		String title = "个人";
		titleView.setText(title);
		// 获取传递过来的参数
		Bundle bundle = getIntent().getExtras();
		infoId = bundle.getString("infoId");
		HashMap<String, Object> params = new HashMap<String, Object>();
		String reqUrl = currentCustomer.getSurl();
		String siteid = currentCustomer.getSiteid();
		// site_id is sent as the hex of the AES-encrypted Base64 form of the site id. If
		// encryption throws, the stack trace is printed and the request still goes out with a null
		// site_id.
		AesEncryptor aesEncryptor = new AesEncryptor();
		String encryptSiteId = null;
		try {
			encryptSiteId = AesEncryptor.bytesToHex(aesEncryptor
					.encrypt(Base64Utils.encode(siteid)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("site_id", encryptSiteId);
		params.put("id", infoId);
		// There is no empty-check guard here like the one on the list screens, so every return to
		// this screen sends a fresh request.
		requestWithParams(2026,
				"/Personal/getInfoById", reqUrl, params);
	}
}
