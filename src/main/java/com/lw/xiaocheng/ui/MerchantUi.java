/*
 * Runs the merchant certification application form: text inputs, an industry picked on another
 * screen through request code 1, and photos kept in the static PendingPhotos.paths list and shown
 * by the grid adapter. A submit listener sends the form, and its reply is handled as request 2013.
 * On status 200 the merchant is saved locally, the current customer gets ischeck "1" and the
 * inputs are cleared. With no pending photos the page goes straight to RenZhengSubmitMsgUi.
 * Otherwise thumbnails are made under /sdcard/xiaocheng/tempimg/ and each is uploaded as request
 * 2014, and the upload reply whose message matches the photo count clears the photos and that
 * folder before opening the same page.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.PublishBaseUi;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.dao.MerchantDao;
import com.lw.xiaocheng.model.MerchantInfo;
import com.lw.xiaocheng.model.Pubmod;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.ImageFileUtils;
import com.lw.xiaocheng.util.PendingPhotos;
import com.lw.xiaocheng.util.ThumbnailHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 *
 * 类名称：MerchantUi <br>
 * 类描述：商户认证申请页 <br>
 */
public class MerchantUi extends PublishBaseUi {

	EditText merchantNameInput;
	EditText merchantDesInput;
	EditText linkmanInput;
	EditText linktelInput;
	EditText addressInput;
	private TextView hangyeShowView;
	TextView hangyeView;
	private Button submitButton;
	GridView gridview;
	Integer width3;
	private ImageView backBtn;
	MerchantPhotoGridAdapter adapter;
	private TextView titleshow2;

	int cnum = 0;

	@Override
	public void onResult(int whichRequest, ResponseParser parser) {
		super.onResult(whichRequest, parser);
		switch (whichRequest) {
		case 2013:

			try {
				Integer statusCode = Integer.valueOf(Integer.parseInt(parser
						.getStatus()));
				if (statusCode.intValue() == 200) {
					// 提交商户信息，更新本地customer中的ischeck
					cnum = 0;
					// The MerchantInfo is filled from the inputs before they are cleared further
					// down; doing it the other way round would save empty strings.
					MerchantInfo minfo = new MerchantInfo();
					minfo.setSiteid(currentCustomer.getSiteid());
					minfo.setCustomerid(currentCustomer.getCid());
					minfo.setName(merchantNameInput.getText().toString());
					minfo.setDes(merchantDesInput.getText().toString());
					minfo.setHangye(hangyeView.getText().toString());
					minfo.setLinkman(linkmanInput.getText().toString());
					minfo.setLinktel(linktelInput.getText().toString());
					minfo.setAddress(addressInput.getText().toString());

					// 添加到数据库中
					MerchantDao merchantdao = new MerchantDao(app);
					merchantdao.saveMerchant(minfo);

					// 提交成功后清除input中内容
					merchantNameInput.setText("");
					merchantDesInput.setText("");
					linkmanInput.setText("");
					linktelInput.setText("");
					addressInput.setText("");

					// The currentCustomer object is changed in memory and then written through
					// CustomerDao, so later reads on this page see ischeck "1" as well.
					CustomerDao customerdao = new CustomerDao(app);
					currentCustomer.setIscheck("1");
					// 添加到数据库中
					customerdao.saveCustomer(currentCustomer);

					if (PendingPhotos.paths.size() > 0) {
						List<String> fSource = new ArrayList<String>();
						String fTarget = "/sdcard/xiaocheng/tempimg/";
						// The thumbnails go into the same folder that holds the photos named for
						// request 101, and the returned list, not PendingPhotos.paths, is what
						// gets uploaded.
						fSource = ThumbnailHelper.createThumbnails(
								PendingPhotos.paths, fTarget);

						// 上传图片
						String surl = currentCustomer.getSurl();

						// The Pubmod in the 2013 reply supplies the merchant id, and its cdate
						// value is sent as subname with every picture.
						Pubmod pubmod = (Pubmod) parser.getObject("Pubmod");
						String merchantid = pubmod.getId();
						String merchantname = pubmod.getCdate();
						// s numbers the uploads from 1 with one request each, e.g. three
						// thumbnails go out with snum 1, 2 and 3.
						int s = 1;
						Iterator it = fSource.iterator();
						while (it.hasNext()) {
							String path = (String) it.next();
							HashMap params = new HashMap();

							String site_id = currentCustomer.getSiteid();
							// site_id is Base64-encoded, AES-encrypted and hex-encoded again for
							// each picture; if that throws, the stack trace is printed and the
							// parameter is sent as null.
							AesEncryptor aec = new AesEncryptor();
							byte[] cipher;
							String ciphertext = null;
							try {
								cipher = aec.encrypt(Base64Utils
										.encode(site_id));
								ciphertext = AesEncryptor.bytesToHex(cipher);
							} catch (Exception e) {
								e.printStackTrace();
							}

							params.put("site_id", ciphertext);
							params.put("merchantid", merchantid);
							params.put("subname", merchantname);
							params.put("filePath", path);
							// 名称（序号）
							params.put("snum", Integer.toString(s));
							s = s + 1;
							requestWithParamsFlag(
									2014,
									"/Merchant/uploadPic", surl, true, params);
						}
					} else {
						// 申请商户提交完成，提示申请信息提交成功
						openPageAndFinish(RenZhengSubmitMsgUi.class);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case 2014:

			try {
				// Every upload reply comes back here, and parseInt throws on a non-numeric
				// message, which the catch swallows. The page finishes only on the reply whose
				// number equals the pending photo count, e.g. 3 when three photos were queued, so
				// other replies change nothing.
				Integer statusCode = Integer.parseInt(parser.getStatus());
				Integer num = Integer.parseInt(parser.getMessage());
				if (statusCode.intValue() == 200
						&& num == PendingPhotos.paths.size()) {
					PendingPhotos.clear();
					adapter.refresh();

					File delpath = new File(
							"/sdcard/xiaocheng/tempimg/");
					ImageFileUtils.deleteContents(delpath);

					openPageAndFinish(RenZhengSubmitMsgUi.class);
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every branch below needs RESULT_OK, so a cancelled picker or camera changes nothing.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				// The label gets the "所在行业：" prefix for display, while hangyeView keeps the bare
				// value that the 2013 handler copies into MerchantInfo.
				String hangyeShow = "所在行业："
						+ data.getStringExtra("hangyeShow");
				String hangye = data.getStringExtra("hangye");
				hangyeShowView.setText(hangyeShow);
				hangyeView.setText(hangye);
			}
			if (requestCode == 101) {
				// The path is named by the current list size, e.g. with two photos pending the new
				// one is xiaocheng2.jpg; a number a pending photo still uses is skipped.
				String path = "/sdcard/xiaocheng/tempimg/"
						+ "xiaocheng"
						+ PendingPhotos.nextPhotoNumber() + ".jpg";
				// The returned Intent is not read for request 101; the grid is refreshed from the
				// path list alone.
				PendingPhotos.paths.add(path);
				adapter.refresh();
			}
			if (requestCode == 102) {
				if (data != null) {
					adapter.refresh();
				}
			}
			if (requestCode == 103) {
				if (data != null) {
					adapter.refresh();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.merchant);
		// 获取屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		width3 = dm.widthPixels;

		backBtn = (ImageView) findViewById(R.id.img_top_back);
		backBtn.setOnClickListener(new MerchantClickListener(this));

		merchantNameInput = (EditText) findViewById(R.id.etxt_merchantName);
		merchantDesInput = (EditText) findViewById(R.id.etxt_merchantDes);
		linkmanInput = (EditText) findViewById(R.id.etxt_merchantLinkman);
		linktelInput = (EditText) findViewById(R.id.etxt_merchantLinktel);
		addressInput = (EditText) findViewById(R.id.etxt_merchantAddress);
		hangyeShowView = (TextView) findViewById(R.id.txt_merchantHangyeShow);
		hangyeView = (TextView) findViewById(R.id.txt_merchantHangye);

		hangyeShowView.setOnClickListener(new MerchantHangyeClickListener(this));

		// 清除图片缓存
		PendingPhotos.clear();

		// 图片展示模块
		gridview = (GridView) findViewById(R.id.photoview);
		// PendingPhotos is static and outlives this page, so it is cleared before the adapter is
		// built and the grid starts empty even if paths were left from an earlier visit.
		adapter = new MerchantPhotoGridAdapter(this, this);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new MerchantPhotoItemClickListener(this));

		submitButton = (Button) findViewById(R.id.btn_addMerchant);
		submitButton.setOnClickListener(new MerchantSubmitClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		// 标题栏
		titleshow2 = (TextView) findViewById(R.id.txt_top2_title);
		titleshow2.setText("申请商业认证");

	}

}
