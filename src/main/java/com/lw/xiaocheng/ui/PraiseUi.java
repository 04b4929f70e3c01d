/*
 * Collects a praise-activity form of text fields, two radio choices, three dates and photos, then
 * uploads the pending photos once the publish response arrives and returns to MainActivityUi.
 * Results come through onResult. A 2097 response carrying a Pubmod either finishes at once or
 * starts one 2098 upload request per thumbnail, and the 2098 responses decide when the upload is
 * done. showLoading locks the form while work is in flight, and restoreForm unlocks it after a
 * failure. The photo list lives in the static PendingPhotos, which onCreate clears,
 * onActivityResult extends and a completed upload empties.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lw.xiaocheng.R;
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
import java.util.Map;

public class PraiseUi extends PublishBaseUi {

    private TextView titleText;
	private ImageView backButton;
	private RadioGroup typeGroup;
	/**
	 * Both this and praiseIsBetter start as "0", and this class never reassigns either.
	 */
	String praiseType = "0";
	private RadioGroup betterGroup;
	String praiseIsBetter = "0";
	private TextView startTimeLabel;
	private TextView endTimeLabel;
	private TextView exchangeTimeLabel;
	TextView startTimeValue;
	TextView endTimeValue;
	TextView exchangeTimeValue;
	GridView photoGrid;
	PhotoGridAdapter2 photoAdapter;
	/**
	 * Display width in pixels, read once in onCreate.
	 */
	Integer screenWidth5;
	/**
	 * Goes back to 0 whenever a publish succeeds or restoreForm runs. Like the other fields
	 * without a modifier, it is package-private, so other classes in this package can reach it.
	 */
	Integer sendStatus = 0;
	
	EditText nameEdit;
	EditText descriptionEdit;
	EditText targetEdit;
	EditText playerNumEdit;
	EditText prizeNumEdit;
	EditText numEdit;
	EditText linkmanEdit;
	EditText linktelEdit;
	EditText addressEdit;
	
	private LinearLayout loadBar;
	private Button addButton;
	
	@Override
    public void onResult(int path, ResponseParser result) {
		super.onResult(path, result);
		
		// path is the request code given when the request was sent; 2098 is the code each photo
		// upload below is sent with.
		switch(path){
		case 2097:
			try {
				Integer status = Integer.valueOf(Integer.parseInt(result.getStatus()));
				if(status.intValue() == 200) {
					showToast("发布成功");
					this.nameEdit.setText("");
					this.descriptionEdit.setText("");
					this.targetEdit.setText("");
					this.playerNumEdit.setText("");
					this.prizeNumEdit.setText("");
					this.linkmanEdit.setText("");
					this.linktelEdit.setText("");
					this.addressEdit.setText("");
					sendStatus = 0;
					// With photos pending, the loading overlay stays up. It is hidden only when an
					// upload response reports every photo received, or on a failure.
					if(PendingPhotos.paths.size() > 0) {
						
						List<String> thumbpaths = new ArrayList<String>();
						// Thumbnails are written to the temp folder, and those thumbnail files,
						// not the originals, are what gets uploaded.
						thumbpaths = ThumbnailHelper.createThumbnails(PendingPhotos.paths, "/sdcard/xiaocheng/tempimg/");
						String surl = this.currentCustomer.getSurl();
						// The Pubmod id and cdate go with every picture so the uploads are tied to
						// the record just created.
						Pubmod pubmod = (Pubmod)result.getObject("Pubmod");
						String id = pubmod.getId();
						String subname = pubmod.getCdate();
						String siteId = this.currentCustomer.getSiteid();
				    	AesEncryptor encryptor = new AesEncryptor();
				    	String encryptWay = null;
				    	try {
				    		// The site id is Base64-encoded, AES-encrypted and then hex-encoded.
				    		// If any step throws, the trace is printed and site_id is sent as
				    		// null.
				    		encryptWay = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(siteId)));
				    	} catch (Exception e) {
				    		e.printStackTrace();
				    	}
						// snum numbers the pictures from 1 in thumbnail order, so three thumbnails
						// go out as "1", "2" and "3".
						int count = 1;
						for(String path2:thumbpaths) {
							Map<String, Object> picinfo = new HashMap<String, Object>();
							picinfo.put("site_id", encryptWay);
							picinfo.put("praiseid", id);
							picinfo.put("subname", subname);
							picinfo.put("filePath", path2);
							picinfo.put("snum", Integer.toString(count));
							// Each picture is a separate request, and all of them share code 2098,
							// so a 2098 response can arrive for each picture.
							this.requestWithParamsFlag(2098, "/Praise/uploadPic", surl, Boolean.valueOf(true), picinfo);
							count++;
						}
					} else {
						// With no photos to send, the screen can leave at once.
						hideLoading();
						Bundle args = new Bundle();
						args.putInt("uitype", 2);
						args.putInt("businesstype", 1);
						openPage(MainActivityUi.class, args);
					}
				} else {
					// Any status other than 200 unlocks the form so the user can edit and resend.
					hideLoading();
					restoreForm();
					showToast("发布失败");
				}
    		}catch (Exception e) {
    			// A parse error, such as a non-numeric status, unlocks the form without a toast.
    			hideLoading();
    			restoreForm();
    			e.printStackTrace();
    		}
			
			break;
		case 2098:
			try {
				Integer status = Integer.parseInt(result.getStatus());
				// The message is read as the number of pictures the server has received so far.
				Integer receivePicNum = Integer.parseInt(result.getMessage());
				// Only the response whose count equals the pending total finishes the upload. With
				// three photos, 200 responses carrying 1 and 2 match neither branch and change
				// nothing, while the one carrying 3 clears the list, empties the temp folder and
				// navigates.
				if(status.intValue() == 200 && receivePicNum.intValue() == PendingPhotos.paths.size()) {
					PendingPhotos.clear();
					this.photoAdapter.refresh();
					// The temp folder holds both the photo paths built in onActivityResult and the
					// thumbnails, and all of it is deleted once uploaded.
					ImageFileUtils.deleteContents(new File("/sdcard/xiaocheng/tempimg/"));
					hideLoading();
					Bundle args = new Bundle();
					args.putInt("uitype", 2);
					args.putInt("businesstype", 1);
					openPage(MainActivityUi.class, args);
				} else if(status.intValue() != 200) {
					hideLoading();
					showToast("发布失败");
				}
			} catch(Exception e) {
				hideLoading();
				e.printStackTrace();
			}
			break;
		}
	}
	
	@Override
	public void showLoading(){
		super.showLoading();
		// Darkens the overlay behind the loading bar.
		this.loadBar.setBackgroundColor(Color.parseColor("#a0000000"));
		// Clearing focusability and the click listeners keeps the form from being edited, or the
		// pickers from reopening, while a request is in flight.
		this.nameEdit.setFocusable(false);
		this.descriptionEdit.setFocusable(false);
		this.targetEdit.setFocusable(false);
		this.playerNumEdit.setFocusable(false);
		this.prizeNumEdit.setFocusable(false);
		this.startTimeLabel.setOnClickListener(null);
        this.endTimeLabel.setOnClickListener(null);
        this.exchangeTimeLabel.setOnClickListener(null);
		this.linkmanEdit.setFocusable(false);
		this.linktelEdit.setFocusable(false);
		this.addressEdit.setFocusable(false);
		this.photoGrid.setOnItemClickListener(null);
		this.addButton.setFocusable(false);
		
	}
	
	/**
	 * Reverses showLoading after a failed publish. The two methods must touch the same widgets, so
	 * a control added to one belongs in the other.
	 */
	private void restoreForm() {
		this.sendStatus = 0;
		EditText[] edits = {nameEdit, descriptionEdit, targetEdit, playerNumEdit, prizeNumEdit,
				linkmanEdit, linktelEdit, addressEdit};
		for(EditText edit : edits) {
			edit.setFocusable(true);
			// setFocusable(false) also clears touch-mode focusability, so that has to be restored
			// separately or the fields could not be tapped into.
			edit.setFocusableInTouchMode(true);
		}
		// Fresh listeners are attached because showLoading set these to null.
		this.startTimeLabel.setOnClickListener(new StartTimeClickListener(this));
		this.endTimeLabel.setOnClickListener(new EndTimeClickListener(this));
		this.exchangeTimeLabel.setOnClickListener(new ExchangeTimeClickListener(this));
		this.photoGrid.setOnItemClickListener(new PhotoGridItemClickListener(this));
		this.addButton.setFocusable(true);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 1, 2 and 3 bring the chosen date back in an extra. The label shows it
		// behind a caption, and the separate value view holds the bare text.
		if(resultCode == RESULT_OK) {
			if(requestCode == 1) {
				String startTimeShow = "活动开始时间:" + data.getStringExtra("startTime");
				String startTime = data.getStringExtra("startTime");
				startTimeLabel.setText(startTimeShow);
				startTimeValue.setText(startTime);
			}
			if(requestCode == 2) {
				String endTimeShow = "活动截止时间:" + data.getStringExtra("endTime");
				String endTime = data.getStringExtra("endTime");
				endTimeLabel.setText(endTimeShow);
				endTimeValue.setText(endTime);
			}
			if(requestCode == 3) {
				String exchangeTimeShow = "兑换截止时间:" + data.getStringExtra("exchangeTime");
				String exchangeTime = data.getStringExtra("exchangeTime");
				exchangeTimeLabel.setText(exchangeTimeShow);
				exchangeTimeValue.setText(exchangeTime);
			}
			if(requestCode == 101) {
				// No data is read for 101. The new photo's path is built from the next number in
				// PendingPhotos and added to the list before the grid redraws.
				String pathTemp = "/sdcard/xiaocheng/tempimg/xiaocheng" + PendingPhotos.nextPhotoNumber() + ".jpg";
				PendingPhotos.paths.add(pathTemp);
				photoAdapter.refresh();
				
			}
			
			// For 102 and 103 the grid only redraws, and only when data came back.
			if(requestCode == 102) {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.praise);
        
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth5 = dm.widthPixels;
        
        titleText = (TextView) this.findViewById(R.id.txt_top2_title);
        titleText.setText("设定点赞活动");
        backButton = (ImageView) this.findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new PraiseUiClickListener(this));
        
        typeGroup = (RadioGroup) findViewById(R.id.rg_praiseType);
        typeGroup.setOnCheckedChangeListener(new PraiseTypeCheckListener(this));
        betterGroup = (RadioGroup) findViewById(R.id.rg_praiseIsBetter);
        betterGroup.setOnCheckedChangeListener(new PraiseIsBetterCheckListener(this));
        
        startTimeLabel = (TextView) this.findViewById(R.id.txt_praiseStartTimeShow);
        startTimeValue = (TextView) this.findViewById(R.id.txt_praiseStartTime);
        startTimeLabel.setOnClickListener(new StartTimeClickListener(this));
        
        endTimeLabel = (TextView) this.findViewById(R.id.txt_praiseEndTimeShow);
        endTimeValue = (TextView) this.findViewById(R.id.txt_praiseEndTime);
        endTimeLabel.setOnClickListener(new EndTimeClickListener(this));
        
        exchangeTimeLabel = (TextView) this.findViewById(R.id.txt_praiseExchangeTimeShow);
        exchangeTimeValue = (TextView) this.findViewById(R.id.txt_praiseExchangeTime);
        exchangeTimeLabel.setOnClickListener(new ExchangeTimeClickListener(this));
        
        // PendingPhotos is static, so it is emptied before the adapter is created to keep photos
        // from an earlier form out of this one.
        PendingPhotos.clear();
        photoGrid = (GridView) findViewById(R.id.photoview);
		photoAdapter = new PhotoGridAdapter2(this, this);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new PhotoGridItemClickListener(this));
        
        nameEdit = (EditText) findViewById(R.id.etxt_praiseName);
        descriptionEdit = (EditText) findViewById(R.id.etxt_praiseDes);
        targetEdit = (EditText) findViewById(R.id.etxt_praiseBiaodi);
        playerNumEdit = (EditText) findViewById(R.id.etxt_praisePlayerNum);
        prizeNumEdit = (EditText) findViewById(R.id.etxt_praisePrizeNum);
        numEdit = (EditText) findViewById(R.id.etxt_praiseNum);
        linkmanEdit = (EditText) findViewById(R.id.etxt_praiseLinkman);
        linktelEdit = (EditText) findViewById(R.id.etxt_praiseLinktel);
        addressEdit = (EditText) findViewById(R.id.etxt_praiseAddress);

        
        // loadBar is the view that showLoading darkens.
        this.loadBar = (LinearLayout) findViewById(R.id.main_load_bar);
        this.addButton = (Button) findViewById(R.id.btn_addPraise);
        this.addButton.setOnClickListener(new PraiseSubmitListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu stays empty.
        return true;
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }
}
