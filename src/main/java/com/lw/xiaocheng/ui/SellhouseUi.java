/*
 * Form for publishing a house for sale, with optional photos. onCreate reads the chosen type from
 * the "rtname" extra and hides three option rows when it is not "住房". Each option row opens a
 * picker whose result arrives in onActivityResult under request codes 2 to 5 and fills a label
 * view and a value view; codes 101 to 103 add or change pending photos in the static PendingPhotos
 * list shown by the grid. A reply with flag 2061 confirms the post. If photos are pending, one
 * upload per thumbnail goes out under flag 2062 and the list screen opens after a matching 2062
 * reply; with no photos it opens at once.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class SellhouseUi extends PublishBaseUi {
	
	
	/**
	 * Screen width in pixels, read once in onCreate.
	 */
	Integer screenWidth8;
	/**
	 * Set back to 0 on every outcome of a 2061 reply: success, a non-200 status and an exception.
	 */
	int sendStatus = 0;
	private TextView titleView;
	private ImageView backButton;
	private TextView rentTypeView;
	private TextView htypeShowView;
	TextView htypeView;
	private TextView decorateShowView;
	TextView decorateView;
	private TextView propertyShowView;
	TextView propertyView;
	private TextView proyearShowView;
	TextView proyearView;
	
	private TextView line2View;
	private TextView line3View;
	private TextView line4View;
	
	private LinearLayout htype2Layout;
	private LinearLayout htype3Layout;
	private LinearLayout htype4Layout;
	
	/**
	 * Type name from the "rtname" extra; it decides whether the three option rows stay visible.
	 */
	String rentTypeName;

	EditText titleEdit;
	EditText areaEdit;
	EditText priceEdit;
	EditText descriptionEdit;
	EditText linkmanEdit;
	EditText linkTelEdit;
	
	GridView photoGrid;
	PhotoGridAdapter3 photoAdapter;
	
	private Button submitButton;
	
	@Override
	public void onResult(int flag, ResponseParser parser) {
		super.onResult(flag, parser);
		switch(flag){
		case 2061:
			// Upload sequence number, starting at 1 and rising by one per thumbnail, sent as snum.
			int i = 1;
			try {
				 
				Integer status = Integer.valueOf(Integer.parseInt(parser.getStatus()));
				 // On success the text fields are emptied before photos are handled, so the form
				 // is blank even while uploads follow.
				 if(status ==200){
					 this.showToast("发布成功");		
					 this.titleEdit.setText("");
					 this.areaEdit.setText("");
					 this.priceEdit.setText("");
					 this.descriptionEdit.setText("");
					 this.linkmanEdit.setText("");
					 this.linkTelEdit.setText("");
					 this.sendStatus = 0;
					 if(PendingPhotos.paths.size()>0){
							  
						  ArrayList tmpList = new ArrayList();
						  // Writes thumbnails of the pending photos into the temp image folder;
						  // each returned name is sent as filePath.
						  List<String> listName = ThumbnailHelper.createThumbnails(PendingPhotos.paths, "/sdcard/xiaocheng/tempimg/");
						   String siteId=currentCustomer.getSiteid();
						   String surl= currentCustomer.getSurl();
						   AesEncryptor aesEnc = new AesEncryptor();
							String newSiteId = null;
							try {
								// Same site id encoding as the list query: Base64, then
								// AesEncryptor, then hex. On failure site_id is sent as null.
								newSiteId = aesEnc.bytesToHex(aesEnc.encrypt(Base64Utils.encode(siteId)));
							} catch (Exception e) {
								e.printStackTrace();
							}
				        // The post's id and Cdate from the reply tie every photo upload to this
				        // post, sent as sellhouseid and subname.
				        Pubmod pubInfo = (Pubmod)parser.getObject("Pubmod");
						   String sellhouseid = pubInfo.getId(); 
						   String subname = pubInfo.getCdate();
						   
						   Iterator it = listName.iterator();		
						   // One upload request per thumbnail name; e.g. three names produce
						   // requests with snum 1, 2 and 3.
						   while(it.hasNext()){		    
							    String imgName = (String)it.next();  
						   
						        HashMap map = new HashMap();
						        map.put("site_id", newSiteId);
						        map.put("sellhouseid", sellhouseid);
						        map.put("subname", subname);
						        map.put("filePath", imgName); 
						        map.put("snum", Integer.toString(i));
						        
						        requestWithParamsFlag(2062,"/Sellhouse/uploadPic",surl,true,map);
						       
						        i = i+1;
					      }			  
					  }else{
						 // No photos to send, so the list screen opens at once with an empty
						 // searchKey and this form closes.
						 Bundle bundle = new Bundle();
						 bundle.putString("searchKey", "");
	                     openPageAndFinish(SellhouseListUi.class, bundle); 
					  }
				 }else{
					 sendStatus = 0;
					 this.showToast("发布失败"); 
				 }
			} catch (Exception e2) {
				sendStatus = 0;
				e2.printStackTrace();
			}
			break;
		case 2062:
			  try {
					Integer status = Integer.parseInt(parser.getStatus());
					// The reply's message is read as a number; a non-numeric message falls into
					// the catch block.
					Integer ii= Integer.parseInt(parser.getMessage());
					// Only a 200 reply whose message equals the count of pending paths finishes
					// the flow. E.g. with three photos, replies carrying 1 or 2 change nothing,
					// and the one carrying 3 clears PendingPhotos, redraws the grid, empties the
					// temp image folder and opens the list.
					if(status==200 && ii == PendingPhotos.paths.size()){
						PendingPhotos.clear();
						photoAdapter.reload();
						ImageFileUtils.deleteContents(new File("/sdcard/xiaocheng/tempimg/"));
						Bundle bundle = new Bundle();
						bundle.putString("searchKey", "");
	                    openPageAndFinish(SellhouseListUi.class, bundle);   
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent i) {
		super.onActivityResult(requestCode, resultCode, i);

		// Cancelled pickers leave the fields unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == 2) {
				String shHtypeShow = "户型:"+i.getStringExtra("htypeShow");
				String shHtype = i.getStringExtra("htype");
				 this.htypeShowView.setText(shHtypeShow);
				 this.htypeView.setText(shHtype);
			} 
			if (requestCode == 3) {
				String shDecorateShow = "装修程度:"+i.getStringExtra("decorateShow");
				 String shDecorate = i.getStringExtra("decorate");
				 this.decorateShowView.setText(shDecorateShow);
				 this.decorateView.setText(shDecorate);
			} 
			if (requestCode == 4) {
				 String shPropertyShow = "产权:"+i.getStringExtra("propertyShow");
				 String shProperty = i.getStringExtra("property");
				 this.propertyShowView.setText(shPropertyShow);
				 this.propertyView.setText(shProperty);
			} 
			if (requestCode == 5) {
				 String shProyearShow = "产权年限:"+i.getStringExtra("proyearShow");
				 String shProyear = i.getStringExtra("proyear");
				 this.proyearShowView.setText(shProyearShow);
				 this.proyearView.setText(shProyear);
			} 
			
			// Builds a path in the temp image folder from the next photo number, adds it to the
			// pending list and redraws the grid.
			if (requestCode == 101) {  
	            //点击照相时  
				String fileName = "/sdcard/xiaocheng/tempimg/xiaocheng"+PendingPhotos.nextPhotoNumber()+".jpg";
				PendingPhotos.paths.add(fileName);
				photoAdapter.reload();
				
	        }
			
			if (requestCode == 102) {	 
		          // Only redraws when the picker returned data; the pending list itself is not
		          // changed here.
		          if(i != null){
		        	    photoAdapter.reload();  	  
		          } 
				
			}
			if (requestCode == 103) {	 
		          if(i != null){
		        	  photoAdapter.reload();
		          } 
				
			}
		}
	}
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.sellhouse);
	    DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth8 = dm.widthPixels;
		
		backButton = (ImageView)findViewById(R.id.img_top_back);    
		backButton.setOnClickListener(new SellhouseSearchClickListener(this));
		rentTypeView = (TextView)findViewById(R.id.txt_rtname);
		Bundle bundle = this.getIntent().getExtras();
		// This screen must be opened with extras that carry "rtname"; the visibility checks below
		// compare against it.
		rentTypeName = bundle.getString("rtname");
		rentTypeView.setText(rentTypeName);
        
        titleEdit = (EditText)findViewById(R.id.etxt_shTitle);
        areaEdit = (EditText)findViewById(R.id.etxt_shHarea);
        priceEdit = (EditText)findViewById(R.id.etxt_shPrice);
        descriptionEdit = (EditText)findViewById(R.id.etxt_shDes);
        linkmanEdit = (EditText)findViewById(R.id.etxt_shLinkman);
        linkTelEdit = (EditText)findViewById(R.id.etxt_shLinktel);
        
        htypeShowView = (TextView)findViewById(R.id.txt_shHtypeShow);
        htypeView = (TextView)findViewById(R.id.txt_shHtype);
        htypeShowView.setOnClickListener(new HtypeClickListener(this));
        
        decorateShowView = (TextView)findViewById(R.id.txt_shDecorateShow);
        decorateView = (TextView)findViewById(R.id.txt_shDecorate);
        
        // Rows 2, 3 and 4 are hidden only for types other than "住房"; the label click listeners are
        // attached whatever the type.
        if(!rentTypeName.equals("住房")){
        	htype2Layout = (LinearLayout)this.findViewById(R.id.linearlayout_htype2);
            line2View = (TextView)findViewById(R.id.txt_line2);
            htype2Layout.setVisibility(View.GONE);
            line2View.setVisibility(View.GONE);
        }
        
        decorateShowView.setOnClickListener(new DecorateClickListener(this));
        
        propertyShowView = (TextView)findViewById(R.id.txt_shPropertyShow);
        propertyView = (TextView)findViewById(R.id.txt_shProperty);
        
        if(!rentTypeName.equals("住房")){
        	htype3Layout = (LinearLayout)this.findViewById(R.id.linearlayout_htype3);
            line3View = (TextView)findViewById(R.id.txt_line3);
            htype3Layout.setVisibility(View.GONE);
            line3View.setVisibility(View.GONE);
        }
        
        propertyShowView.setOnClickListener(new PropertyClickListener(this));
        
        proyearShowView = (TextView)findViewById(R.id.txt_shProyearShow);
        proyearView = (TextView)findViewById(R.id.txt_shProyear);
         
        if(!rentTypeName.equals("住房")){
        	htype4Layout = (LinearLayout)this.findViewById(R.id.linearlayout_htype4);
            line4View = (TextView)findViewById(R.id.txt_line4);
            htype4Layout.setVisibility(View.GONE);
            line4View.setVisibility(View.GONE);
        }
        proyearShowView.setOnClickListener(new ProyearClickListener(this));
        // PendingPhotos is static, so it is cleared before the grid adapter is built; otherwise
        // photos left from an earlier form would show here and be uploaded with this post.
        PendingPhotos.clear();
        photoGrid = (GridView)this.findViewById(R.id.photoview);
        photoAdapter = new PhotoGridAdapter3(this, this);
        photoGrid.setAdapter(photoAdapter);
  	    photoGrid.setOnItemClickListener(new PhotoItemClickListener2(this)); 
        submitButton = (Button)findViewById(R.id.btn_addSellhouse);
        submitButton.setOnClickListener(new SellhouseSubmitListener(this));        
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	@Override
    public void onStart() {
        super.onStart();
        titleView = (TextView)findViewById(R.id.txt_top2_title);
        titleView.setText("我要出售");
    }
    
   
	
}
