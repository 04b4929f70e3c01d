/*
 * Screen for publishing a secondhand listing. It collects a title, content, contact name and
 * phone, plus photos held in the static PendingPhotos list, and reacts to the server's replies. A
 * successful publish reply (2082) requests a score and clears the form, then either uploads each
 * pending photo as its own 2083 request or returns straight to the main page. Each 2083 reply
 * carries a count in its message, and the page leaves only once that count equals the number of
 * pending photos. showLoading locks the inputs and photo grid while a request runs, and
 * restoreInputs unlocks them after a failure.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.base.PublishBaseUi;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.Pubmod;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.ImageFileUtils;
import com.lw.xiaocheng.util.PendingPhotos;
import com.lw.xiaocheng.util.ThumbnailHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SecondhandUi extends PublishBaseUi {

	private ImageView backButton;

	private TextView titleView;

	private LinearLayout loadBar;
	
	GridView photoGrid;
	
	SecondhandPhotoAdapter photoAdapter;

	EditText titleInput;

	EditText contentInput;
	
	EditText linkmanInput;

	EditText telInput;

	private Button submitButton;
	
	Integer screenWidth;

	/**
	 * Holds the stype extra from the opening intent, or stays empty when the intent carries none.
	 */
	String emptyText = "";

	/**
	 * Reset to 0 after a successful publish and in restoreInputs; nothing in this class sets any
	 * other value.
	 */
	int sendStatus = 0;

	@Override
	public void onResult(int aim, ResponseParser response) {
		super.onResult(aim, response);
		// Code 2082 is the publish reply and 2083 is a single photo upload reply; other codes get
		// only the base class handling.
		switch (aim) {
		case 2082:
			try {
				Integer status = Integer.parseInt(response.getStatus());
				
				if (status == 200) {
					// On success a score request (1006) goes out first, independent of any photo
					// uploads; its reply is not handled in this switch.
					HashMap<String, String> scoreMap = new HashMap<String, String>();
					scoreMap.put("customer_id", currentCustomer.getCid());
					scoreMap.put("score", LookupStrings.scoreType2);
					scoreMap.put("toplimit", AppConstants.SCORE_TOP_LIMITS[2]);
					scoreMap.put("type", AppConstants.SCORE_TASK_KEYS[0]);
					requestWithMap(1006, "/Customer/produceScore", scoreMap);

					// The form is cleared before photos are sent, so a later upload failure leaves
					// the text fields empty.
					sendStatus = 0;
					titleInput.setText("");
					contentInput.setText("");
					linkmanInput.setText("");
					telInput.setText("");
					
					if(PendingPhotos.paths.size() > 0) {
						List<String> tempPaths = new ArrayList<String>();
						// Thumbnails are written to the temp folder, and those copies, not the
						// picked files, are what get uploaded.
						tempPaths = ThumbnailHelper.createThumbnails(PendingPhotos.paths, "/sdcard/xiaocheng/tempimg/");
						String surl = currentCustomer.getSurl();
						// The new record's id and cdate from the reply tie each uploaded picture
						// to this listing.
						Pubmod pubmod = (Pubmod) response.getObject("Pubmod");
						String id = pubmod.getId();
						String cdate = pubmod.getCdate();
						String site_id = currentCustomer.getSiteid();
						String encryptedSiteId = null;
						AesEncryptor encryptor = new AesEncryptor();
						// the site id is sent encrypted and hex encoded
						try {
							encryptedSiteId = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(site_id)));
						}catch(Exception e) {
							// If encryption throws, encryptedSiteId stays null and goes into every
							// upload's parameters as null.
							e.printStackTrace();
						}
						// snum numbers the pictures from 1 in thumbnail order; with three
						// thumbnails the requests carry 1, 2 and 3.
						int i = 1;
						for(String tempPath : tempPaths) {
							HashMap<String, String> uploadParams = new HashMap<String, String>();
							uploadParams.put("site_id", encryptedSiteId);
							uploadParams.put("id", id);
							uploadParams.put("subname", cdate);
							uploadParams.put("filePath", tempPath);
							uploadParams.put("snum", Integer.toString(i++));
							// All uploads are sent back to back without waiting for replies;
							// hideLoading is not called on this path, so that is left to case
							// 2083.
							requestWithParamsFlag(2083, "/Secondhand/uploadPic", surl, true, uploadParams);
						}
					}else {
						hideLoading();
						
						// uitype 3 and lifetype 2 go to MainActivityUi, the same pair used after
						// the last photo upload.
						Bundle data = new Bundle();
						data.putInt("uitype", 3);
						data.putInt("lifetype", 2);
						openPageAndFinish(MainActivityUi.class, data);
					}
					
				}else {
					hideLoading();
					// Failure re-enables the form but keeps whatever the user typed.
					restoreInputs();
					showToast("发布失败");
				}
			} catch (Exception e) {
				hideLoading();
				restoreInputs();
				e.printStackTrace();
			}
			break;
		case 2083:
			try {
				Integer status = Integer.parseInt(response.getStatus());
				// The message is read as a number and compared with the pending photo count; with
				// 3 photos only the reply carrying 3 leaves the page, while replies carrying 1 and
				// 2 do nothing.
				Integer totalNum = Integer.parseInt(response.getMessage());
				// leave the page once the last picture has been uploaded
				if(status == 200 && totalNum == PendingPhotos.paths.size()) {
					// Pending paths and temp thumbnails are cleared only here, after the final
					// upload succeeds.
					PendingPhotos.clear();
					photoAdapter.refresh();
					
					File dir = new File("/sdcard/xiaocheng/tempimg/");
		    		ImageFileUtils.deleteContents(dir);
		    		hideLoading();
					
					Bundle data = new Bundle();
					data.putInt("uitype", 3);
					data.putInt("lifetype", 2);
					openPageAndFinish(MainActivityUi.class, data);
				}else if(status != 200) {
					hideLoading();
					showToast("图片上传失败");
				}
			}catch(Exception e) {
				hideLoading();
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void showLoading() {
		super.showLoading();
		loadBar.setBackgroundColor(Color.parseColor("#a0000000"));
		titleInput.setFocusable(false);
		contentInput.setFocusable(false);
		linkmanInput.setFocusable(false);
		telInput.setFocusable(false);
		// Removing the grid listener stops grid taps from reaching
		// SecondhandPhotoItemClickListener while a request is pending.
		photoGrid.setOnItemClickListener(null);
		submitButton.setFocusable(false);
	}

	private void restoreInputs() {
		sendStatus = 0;
		// setFocusableInTouchMode(true) also makes each field focusable again, undoing
		// showLoading.
		titleInput.setFocusableInTouchMode(true);
		contentInput.setFocusableInTouchMode(true);
		linkmanInput.setFocusableInTouchMode(true);
		telInput.setFocusableInTouchMode(true);
		// A new listener is attached, matching the one set in onCreate.
		photoGrid.setOnItemClickListener(new SecondhandPhotoItemClickListener(this));
		submitButton.setFocusable(true);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers change nothing.
		if(resultCode == RESULT_OK) {
			if(requestCode == 101) {
				// Request 101 appends a path built from nextPhotoNumber, so 4 gives xiaocheng4.jpg
				// in the temp folder; no file is written here.
				String filename = "/sdcard/xiaocheng/tempimg/xiaocheng" + PendingPhotos.nextPhotoNumber() + ".jpg";
				PendingPhotos.paths.add(filename);
				photoAdapter.refresh();
			}
			if(requestCode == 102) {
				// For 102 and 103 only the grid is redrawn, and only when result data came back;
				// this method does not touch PendingPhotos for them.
				if(data != null) {
					photoAdapter.refresh();
				}
			}
			if(requestCode == 103) {
				if(data != null) {
					photoAdapter.refresh();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.secondhand);
		// The 求购 entry passes stype "2"; other openers pass none and keep "".
		if (getIntent().hasExtra("stype"))
			emptyText = getIntent().getStringExtra("stype");
	    
	    DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        
		titleInput = (EditText) findViewById(R.id.etxt_secondhandTitle);
		contentInput = (EditText) findViewById(R.id.etxt_secondhandContent);
		linkmanInput = (EditText) findViewById(R.id.etxt_secondhandLinkman);
		telInput = (EditText) findViewById(R.id.etxt_secondhandLinktel);
		
		TextWatcher watcher = new SecondhandTitleWatcher(this);
		titleInput.addTextChangedListener(watcher);
		
		// PendingPhotos is static, so paths left from an earlier visit are dropped before the grid
		// adapter is built.
		PendingPhotos.clear();
	    
		photoGrid = (GridView) findViewById(R.id.photoview);
		photoAdapter = new SecondhandPhotoAdapter(this,this);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new SecondhandPhotoItemClickListener(this));

		loadBar = (LinearLayout) findViewById(R.id.main_load_bar);

		submitButton = (Button) findViewById(R.id.btn_addSecondhand);
		submitButton.setOnClickListener(new SecondhandSubmitListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so no menu items are added.
		return true;
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		// The top bar title and back listener are bound again on every start.
		titleView = (TextView) findViewById(R.id.txt_top2_title);
		titleView.setText("发布二手信息");
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new SecondhandActionListener(this));
	}

}
