/*
 * Activity for filling in and publishing a money-giving coupon campaign: text fields are edited
 * directly, and money, daily count, person-count and three time values come back from picker
 * screens through onActivityResult. Each picker result is stored twice: as a prefixed label in a
 * visible Show text view and as the bare value in a paired text view. Network answers arrive in
 * onResult. Key 2019 answers the publish request and then starts one 2020 upload per compressed
 * photo. The screen moves to MerMgrUi once uploads report success. Pending photo paths live in the
 * static PendingPhotos list, which the grid adapter also reads; it is cleared on create and after
 * a full upload.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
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

public class CouponUi extends PublishBaseUi {
	//公用
    private LinearLayout loadBar;
	private Button addButton;
	private TextView titleText;
	private ImageView backImage;
	/**
	 * Reset to 0 by the 2019 handler on success, on a non-200 status and on an exception.
	 */
	Integer sendStatus=0;
	//photo
	GridView photoGrid;
	CouponPhotoAdapter photoAdapter;
	//基础信息
	EditText nameEdit;
	EditText descEdit;
	EditText biaodiEdit;
	//优惠信息
	private TextView moneyShowText;
	TextView moneyText;
	private TextView dailyNumShowText;
	TextView dailyNumText;
	private TextView renCiShowText;
	TextView renCiText;
	private TextView startTimeShowText;
	TextView startTimeText;
	private TextView endTimeShowText;
	TextView endTimeText;
	private TextView exchangeTimeShowText;
	TextView exchangeTimeText;
	//联系方式
	EditText linkmanEdit;
	EditText linktelEdit;
	EditText addressEdit;
	/**
	 * Display width in pixels, captured once in onCreate.
	 */
	Integer screenWidth2;
	@Override
	public void onResult(int key,ResponseParser data)
	{
		super.onResult(key, data);
		switch(key)
		{
		// Publish response. On 200 the name and description fields are emptied. With photos
		// pending, the loading overlay stays up while uploads are fired. With none pending, the
		// overlay is hidden and the activity moves on to MerMgrUi.
		case 2019:
			try
			{
				// A non-numeric status throws NumberFormatException; the catch below resets
				// sendStatus and hides the overlay.
				Integer statusCode2 = Integer.valueOf(Integer.parseInt(data.getStatus()));
				if(statusCode2==200){
					showToast("发布成功");
					nameEdit.setText("");
					descEdit.setText("");
					sendStatus=0;
					if(PendingPhotos.paths.size()>0)
					{
						List<String> upList=new ArrayList<String>();
						// Compressed copies are written into the temp directory, and only their
						// paths are uploaded. The empty list created on the line above is
						// discarded.
						upList=ThumbnailHelper.createThumbnails(PendingPhotos.paths, "/sdcard/xiaocheng/tempimg/");//对本地图片进行压缩
						String wapUrl3=currentCustomer.getSurl();
						// The Pubmod in the response supplies the id and cdate that link every
						// picture upload to the coupon just created.
						Pubmod pm=(Pubmod)data.getObject("Pubmod");
						String itemid=pm.getId();//返回的itemid
						String subname=pm.getCdate();//返回的subname
						// Picture numbers start at 1, so three photos are sent with snum 1, 2 and
						// 3.
						int pindex=1;
						for(String filepath:upList)
						{
							HashMap<String,String> requestParams2=new HashMap<String,String>();
		                    String rawsite2=currentCustomer.getSiteid();
		                    AesEncryptor aes2=new AesEncryptor();
		        		     String cipherText2=null;
		        		     try
		                     {
		                         // The site id goes through Base64, then AES, then hex. If this
		                         // throws, the stack trace is printed and site_id is sent as null.
		                         cipherText2=AesEncryptor.bytesToHex(aes2.encrypt(Base64Utils.encode(rawsite2)));
		                     }catch(Exception ex)
		                     { 
		                     ex.printStackTrace();
		                     }
		        		     requestParams2.put("site_id",cipherText2);
		        		     requestParams2.put("couponid",itemid);
		        		     requestParams2.put("subname",subname);
		        		     requestParams2.put("filePath", filepath);
		        		     requestParams2.put("snum", Integer.toString(pindex));
		        		     // Every file is its own 2020 request, so several 2020 responses
		        		     // arrive for one publish.
		        		     requestWithParamsFlag(2020, "/Coupon/uploadPic", wapUrl3,true, requestParams2);
	        		         pindex++;
						}
					}
					else{
						hideLoading();
						openPageAndFinish(MerMgrUi.class);
					}
				}else{
				  sendStatus=0;
				  hideLoading();
				  showToast("发布失败");
				}
			}catch(Exception ex)
			{
				sendStatus=0;
				hideLoading();
			  ex.printStackTrace();
			}
		  break;
		// Upload response, whose message carries a success count. Only a 200 whose count equals
		// the pending photo count finishes the flow. For example, three pending photos finish on a
		// response saying 3, while a 200 saying 1 or 2 changes nothing and leaves the overlay up.
		case  2020:
			try
			{
				Integer statusCode3 = Integer.valueOf(Integer.parseInt(data.getStatus()));
				Integer successNum = Integer.valueOf(Integer.parseInt(data.getMessage()));//返回成功图片数量
				if(statusCode3==200 && successNum==PendingPhotos.paths.size())
				{
					// The list is cleared before refreshing so the grid shows empty, and the temp
					// thumbnails are deleted once uploaded.
					PendingPhotos.clear();//清空数据
					photoAdapter.refresh();
					ImageFileUtils.deleteContents(new File("/sdcard/xiaocheng/tempimg/"));
					hideLoading();
					openPageAndFinish(MerMgrUi.class);
				}
				else if(statusCode3!=200)
				{
					hideLoading();
					showToast("图片上传失败");
				}
			}catch(Exception ex)
			{
				hideLoading();
				ex.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
	
	//显示读取框，遮盖编辑框
	@Override
	public void showLoading(){
		super.showLoading();
		loadBar.setBackgroundColor(Color.parseColor("#a0000000"));
		nameEdit.setFocusable(false);//禁止编辑
		descEdit.setFocusable(false);
		biaodiEdit.setFocusable(false);
		dailyNumShowText.setOnClickListener(null);
		renCiShowText.setOnClickListener(null);
		startTimeShowText.setOnClickListener(null);
		endTimeShowText.setOnClickListener(null);
		exchangeTimeShowText.setOnClickListener(null);
		linkmanEdit.setFocusable(false);
		linktelEdit.setFocusable(false);
		addressEdit.setFocusable(false);
		photoGrid.setOnItemClickListener(null);
		addButton.setFocusable(false);
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are used. Codes 1 to 6 are picker results and fill a label/value
		// pair; 101 to 103 concern photos.
		if (resultCode == Activity.RESULT_OK)
		{
			if(requestCode==1)
			{
				String showStr="领取金额:"+data.getStringExtra("money");
				String realStr=data.getStringExtra("money");
			    moneyShowText.setText(showStr);
			    moneyText.setText(realStr);
			}
			if(requestCode==2)
			{
				String showStr="日领取人数:"+data.getStringExtra("dailyNum");
				String realStr=data.getStringExtra("dailyNum");
			    dailyNumShowText.setText(showStr);
			    dailyNumText.setText(realStr);
			}
			if(requestCode==3)
			{
				// The label uses the renciShow extra while the stored value uses renci, so the
				// shown and stored texts can differ.
				String showStr="人次限制:"+data.getStringExtra("renciShow");
				String realStr=data.getStringExtra("renci");
			    renCiShowText.setText(showStr);
			    renCiText.setText(realStr);
			}
			if(requestCode==4)
			{
				String showStr="活动开始时间:"+data.getStringExtra("startTime");
				String realStr=data.getStringExtra("startTime");
			    startTimeShowText.setText(showStr);
			    startTimeText.setText(realStr);
			}
			if(requestCode==5)
			{
				String showStr="活动截止时间:"+data.getStringExtra("endTime");
				String realStr=data.getStringExtra("endTime");
			    endTimeShowText.setText(showStr);
			    endTimeText.setText(realStr);
			}
			if(requestCode==6)
			{
				String showStr="兑换截止时间:"+data.getStringExtra("exchangeTime");
				String realStr=data.getStringExtra("exchangeTime");
			    exchangeTimeShowText.setText(showStr);
			    exchangeTimeText.setText(realStr);
			}
			if(requestCode==101){
				 //从拍照返回图片 路径直接决定文件存储的位置
				  String imgPath="/sdcard/xiaocheng/tempimg/"+"xiaocheng"+PendingPhotos.nextPhotoNumber()+".jpg";
				  PendingPhotos.paths.add(imgPath);
				  photoAdapter.refresh();
			}
			// Codes 102 and 103 only refresh the grid, and a null intent returns before the
			// refresh.
			if(requestCode==102){
				if (data == null)
				{
				  return;
				}  
				photoAdapter.refresh();
				}
			if(requestCode==103){
				if (data == null)
				{
					return;
				}  
				photoAdapter.refresh();
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		  // Views are looked up after setContentView. Each picker label gets its own listener
		  // class built with this activity.
		  super.onCreate(savedInstanceState);
	      setContentView(R.layout.coupon);  
	      DisplayMetrics metric = new DisplayMetrics();  
	      getWindowManager().getDefaultDisplay().getMetrics(metric);  
	      screenWidth2 = metric.widthPixels;
	      
	      titleText=(TextView)findViewById(R.id.txt_top2_title);
	      titleText.setText("设定领钱活动");
	      backImage=(ImageView)findViewById(R.id.img_top_back);
	      backImage.setOnClickListener(new CouponRefreshClickListener(this));
	      
	      moneyShowText=(TextView)findViewById(R.id.txt_moneyShow);
	      moneyText=(TextView)findViewById(R.id.txt_money);
	      moneyShowText.setOnClickListener(new CouponMoneyClickListener(this));
	      
	      dailyNumShowText=(TextView)findViewById(R.id.txt_dailyNumShow);
	      dailyNumText=(TextView)findViewById(R.id.txt_dailyNum);
	      dailyNumShowText.setOnClickListener(new CouponDailyNumClick(this));
	      
	      renCiShowText=(TextView)findViewById(R.id.txt_renCiShow);
	      renCiText=(TextView)findViewById(R.id.txt_renCi);
	      renCiShowText.setOnClickListener(new CouponRenCiClick(this));
	      
	      startTimeShowText=(TextView)findViewById(R.id.txt_couponStartTimeShow);
	      startTimeText=(TextView)findViewById(R.id.txt_couponStartTime);
	      startTimeShowText.setOnClickListener(new CouponStartTimeClick(this));
	      
	      endTimeShowText=(TextView)findViewById(R.id.txt_couponEndTimeShow);
	      endTimeText=(TextView)findViewById(R.id.txt_couponEndTime);
	      endTimeShowText.setOnClickListener(new CouponEndTimeClick(this));
	      
	      exchangeTimeShowText=(TextView)findViewById(R.id.txt_couponExchangeTimeShow);
	      exchangeTimeText=(TextView)findViewById(R.id.txt_couponExchangeTime);
	      exchangeTimeShowText.setOnClickListener(new CouponExchangeTimeClick(this));
	      
	      PendingPhotos.clear();//必须先清空上次的
	      photoGrid=(GridView)findViewById(R.id.photoview);
	      // The adapter reads PendingPhotos, so the clear above must run before the grid is first
	      // bound.
	      photoAdapter=new CouponPhotoAdapter(this,this);
	      photoGrid.setAdapter(photoAdapter);
	      photoGrid.setOnItemClickListener(new CouponPhotoItemClick(this));
	      //基本信息
	      nameEdit=(EditText)findViewById(R.id.etxt_couponName);
	      descEdit=(EditText)findViewById(R.id.etxt_couponDes);
	      biaodiEdit=(EditText)findViewById(R.id.etxt_couponBiaodi);
	      //联系人信息
	      linkmanEdit=(EditText)findViewById(R.id.etxt_couponLinkman);
	      linktelEdit=(EditText)findViewById(R.id.etxt_couponLinktel);
	      addressEdit=(EditText)findViewById(R.id.etxt_couponAddress);
	      //其他
	      loadBar=(LinearLayout)findViewById(R.id.main_load_bar);
	      addButton=(Button)findViewById(R.id.btn_addCoupon);
	      addButton.setOnClickListener(new CouponSubmitClick(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the options menu is empty.
		return true;
	}
	
	
	@Override
	  public void onStart(){
		  super.onStart();
	  }

}
