/*
 * Form for publishing a rental listing with optional photos. onCreate takes the property type from
 * the launch extras, binds the fields and clears the shared PendingPhotos list. On a 2063 success
 * the fields are cleared. If photos are pending, a thumbnail is made for each and uploaded with
 * its own 2064 request, numbered from 1; otherwise the rental list opens and this screen finishes.
 * A 2064 reply moves on only when the server's count equals the pending count. onActivityResult
 * fills the house type from its picker and adds captured photo paths.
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
import java.util.Map;

public class RentUi extends PublishBaseUi {
	
	private ImageView backButton;
	private TextView rentTypeText;
	private TextView htypeShowText;
	TextView htypeText;
	private Button publishButton;
	private TextView topTitle;
	EditText titleEdit;
	EditText hareaEdit;
	EditText talEdit;
	EditText desEdit;	
	EditText linkmanEdit;
	EditText linktelEdit;		
	/**
	 * The default is replaced in onCreate by the "rtname" extra.
	 */
	String rentType = "住房";
	RentPicAdapter photoAdapter;
	GridView photoGrid;
	/**
	 * Width in pixels of the default display, recorded in onCreate.
	 */
	Integer screenWidth6;
	/**
	 * Reset to 0 after every publish result: success, failure or exception.
	 */
	int sendStatus = 0;
	
	// 回调
	@Override
	public void onResult(int requestCode, ResponseParser response) {

		super.onResult(requestCode, response);
		switch (requestCode) {
		case 2063:// 发布
			try {
				Integer sc = Integer.parseInt(response.getStatus());
				if (sc.intValue() == 200) {			
					showToast("发布成功");
					// 清空
					titleEdit.setText("");
					hareaEdit.setText("");
					talEdit.setText("");
					desEdit.setText("");
					linkmanEdit.setText("");
					linktelEdit.setText("");
					sendStatus = 0;
					// PendingPhotos.paths is a static list, so it is shared with the photo grid
					// adapter.
					if (PendingPhotos.paths.size()>0) {						
						List oriPaths = new ArrayList();
						// Thumbnails are written to the temp image directory, and their paths are
						// uploaded instead of the originals.
						List paths = ThumbnailHelper.createThumbnails(PendingPhotos.paths, "/sdcard/xiaocheng/tempimg/");
								
						String url = currentCustomer.getSurl();
						String siteId = currentCustomer.getSiteid();
						AesEncryptor en = new AesEncryptor();
						byte[] secretId = null;
						String idHex = null;
						try {
							secretId = en.encrypt(Base64Utils.encode(siteId));
							idHex = AesEncryptor.bytesToHex(secretId);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						
						// The new listing's id and creation date go with every upload as rentid
						// and subname.
						Pubmod pubmod = (Pubmod)response.getObject("Pubmod");	
						String rentid = pubmod.getId();
						String cdate = pubmod.getCdate();
						// snum numbers the uploads from 1, so three photos send three 2064
						// requests with snum 1, 2 and 3.
						int i = 1;
						String filePath = null;
						Iterator it = paths.iterator();
						while (it.hasNext()) {
							filePath = (String)it.next();
							Map<String, String> params = new HashMap<String, String>();
							params.put("site_id", idHex);
							params.put("rentid", rentid);
							params.put("subname", cdate);
							params.put("filePath", filePath);
							params.put("snum", Integer.toString(i));						    
							String api = "/Rent/uploadPic";
					        requestWithParamsFlag(2064, api, url, true, params);
					        i++;
						}
					} else {			
						Bundle bundle = new Bundle();
						bundle.putString("searchKey", "");
						this.openPageAndFinish(RentListUi.class, bundle);
					}
				} else {
					sendStatus = 0;
					showToast("发布失败");
				}
			} catch (Exception e) {
				sendStatus = 0;
				e.printStackTrace();
			}
			break;
		case 2064:
			try {
				Integer sc = Integer.parseInt(response.getStatus());
				// The message is parsed as a count. If the server reports 1, 2 and 3 for three
				// photos, only the reply with 3 clears the photos and leaves the screen; a
				// non-numeric message is caught and ignored.
				Integer num = Integer.parseInt(response.getMessage());
				if ((sc.intValue() == 200) && (num.intValue() == PendingPhotos.paths.size())) {
					// 清空
					PendingPhotos.clear();
					photoAdapter.refresh();		
					// 清空缓存目录
					ImageFileUtils.deleteContents(new File("/sdcard/xiaocheng/tempimg/"));
					
					Bundle bundle = new Bundle();
					bundle.putString("searchKey", "");
					this.openPageAndFinish(RentListUi.class, bundle);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
        	// Code 1 is the house type picker: a prefixed label goes to the visible text and the
        	// raw value to the hidden field.
        	if (requestCode == 1) {
        		String htypeShow = "户型:" + data.getStringExtra("htypeShow");
        		String htypeVal = data.getStringExtra("htype");
        		htypeShowText.setText(htypeShow);
        		htypeText.setText(htypeVal);
        	}
        	// 添加照片路径
            if (requestCode==101) {            	
            	// The new photo's file name uses the count before it is added, so the files are
            	// named xiaocheng0.jpg, xiaocheng1.jpg and so on.
            	String file = "/sdcard/xiaocheng/tempimg/xiaocheng" + PendingPhotos.nextPhotoNumber() + ".jpg";
            	// The path is added before the grid refreshes, so the new photo appears in it.
            	PendingPhotos.paths.add(file);
        		photoAdapter.refresh();
        	}            
        	// Codes 102 and 103 refresh the grid only when the result carries data.
        	if (requestCode==102) {
            	if (data != null) {
            		photoAdapter.refresh();
            	}
            } 
            if (requestCode==103) {
            	if (data != null) {		            	
	                photoAdapter.refresh();
            	}
            }
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.rent);
		
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth6 = dm.widthPixels;
        
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new RentPublishClickListener(this));
		
		rentTypeText = (TextView) findViewById(R.id.txt_rtname);
		Bundle bundler = this.getIntent().getExtras();
		// The type chosen on the type list screen replaces the default.
		rentType = bundler.getString("rtname");
		rentTypeText.setText(rentType);		
		
		titleEdit = (EditText) findViewById(R.id.etxt_rentTitle);
		talEdit = (EditText) findViewById(R.id.etxt_rentTal);
		desEdit = (EditText) findViewById(R.id.etxt_rentDes);
		linkmanEdit = (EditText) findViewById(R.id.etxt_rentLinkman);
		linktelEdit = (EditText) findViewById(R.id.etxt_rentLinktel);
		
		htypeShowText = (TextView) findViewById(R.id.txt_htypeShow);
		htypeText = (TextView) findViewById(R.id.txt_htype);
		htypeShowText.setOnClickListener(new RentHtypeClickListener(this));
		hareaEdit = (EditText) findViewById(R.id.etxt_harea);
		
		// Cleared so that photos left in the static list by an earlier form are neither shown nor
		// uploaded.
		PendingPhotos.clear();
	    photoGrid = (GridView)findViewById(R.id.photoview);					
		photoAdapter = new RentPicAdapter(this,this);		
		photoGrid.setAdapter(photoAdapter);		
		photoGrid.setOnItemClickListener(new RentPicItemClickListener(this));
		
		publishButton = (Button) findViewById(R.id.btn_addrent);
		publishButton.setOnClickListener(new RentSubmitClickListener(this));
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		topTitle = (TextView) findViewById(R.id.txt_top2_title);
		// The title is reapplied each time the screen starts.
		topTitle.setText("出租房产");		
	}
}
