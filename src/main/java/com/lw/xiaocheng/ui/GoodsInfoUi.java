/*
 * Shows one goods item and handles its exchange. onCreate binds the views, then requests the item
 * by its infoId extra and an AES-encrypted site id under key 2093. That response fills the name,
 * price and content and loads the picture through imageHelper. Key 2111 reports an exchange. On
 * success the price shown on screen is subtracted from the customer's score, and the customer is
 * saved through CustomerDao.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.model.GoodsInfo;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.HashUtil;

import java.util.HashMap;

public class GoodsInfoUi extends BaseUiAuth {
	
	private ImageView backImage;
	private TextView titleText;
	
	private TextView nameText;
	TextView priceText;
	private TextView contentText;
	
	private ImageView logoImage;

    String goodsId;
    /**
     * Becomes true only after a 2093 response with status 200 has filled the views.
     */
    boolean loaded=false;
    
	private void loadGoodsImage(ImageView ivImage,String imgName)//加载商品图片
	{
		try
	    {
		  AesEncryptor aes=new AesEncryptor();
          // The plain text is site id, slash, image name; for example site 12 and a.jpg give
          // 12/a.jpg. It is then Base64-encoded, AES-encrypted and hex-encoded into the last URL
          // segment.
          String rawStr=currentCustomer.getSiteid()+"/"+imgName;
	      String cipherText=AesEncryptor.bytesToHex(aes.encrypt(Base64Utils.encode(rawStr)));
		  String wapUrl3="http://img.example/pingquan/index.php?s=Api/Image/getThumb//filename/"+cipherText;
		  // The logo drawable and a hash of the cipher text are passed along. Any exception is
		  // only logged, so the image view keeps its current content.
		  imageHelper.loadImage(ivImage, wapUrl3, R.drawable.logo,true,HashUtil.hash(cipherText));
	    }catch(Exception ex)
	    {
 		  ex.printStackTrace();
	    }
	}
	
	private void loadGoodsInfo(){
		Bundle bundle=this.getIntent().getExtras();
		goodsId=bundle.getString("infoId");
		String wapUrl=currentCustomer.getSurl();
		HashMap<String,String> requestParams=new HashMap<String,String>();
		String rawsite=currentCustomer.getSiteid();
		AesEncryptor aes=new AesEncryptor();
		String cipherText=null;
		try
		{
			cipherText=AesEncryptor.bytesToHex(aes.encrypt(Base64Utils.encode(rawsite)));
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
		// If encryption threw, site_id is sent as null.
		requestParams.put("site_id",cipherText);
		requestParams.put("id",goodsId);
	    requestWithParams(2093,"/Goods/getInfoById",wapUrl,requestParams);
	}
	
	
	@Override
	public void onResult(int key,ResponseParser data){
		  super.onResult(key, data);
		  switch(key){
		  	// On 200, for example, a score of 500 and a shown price of 120 store 380. The price
		  	// must be a plain integer string from the 2093 response; otherwise parseInt throws and
		  	// only a stack trace results.
		  	case 2111:
		  	  try{
		  		Integer statusCode2=Integer.valueOf(Integer.parseInt(data.getStatus()));
	            if(statusCode2==200){
	            	int currentScore=Integer.parseInt(currentCustomer.getScorenum())-Integer.parseInt(priceText.getText().toString());
	            	currentCustomer.setScorenum(Integer.toString(currentScore));//更新客户的积分属性
	    		    CustomerDao cd=new CustomerDao(app);//写入数据到数据库
	    		    cd.saveCustomer(currentCustomer);
	    		    showToast("兑换成功,请到积分商城我的物品查看");
	            }else{
	            	// A non-200 status shows the server's message as a toast.
	            	showToast(data.getMessage());	
	            }
		  	  }catch(Exception ex){
		  		  ex.printStackTrace();
		  	  }
		  	  break;
			  case 2093:
				  try{
					 Integer statusCode=Integer.parseInt(data.getStatus());
					 // Status 200 fills the views, 203 shows the server's message, and any other
					 // status is ignored.
					 if(statusCode==200){
					   GoodsInfo gif=(GoodsInfo)data.getObject("GoodsInfo");//取出数据
					   nameText.setText(gif.getName());
					   priceText.setText(gif.getPrice());
					   contentText.setText(gif.getContent());
					   String picpaths=gif.getPicpaths();
					   loadGoodsImage(logoImage,picpaths);
					   loaded=true;
					 }
					 if(statusCode==203){
					   showToast(data.getMessage());
					 }
				  }catch(Exception ex){
					  ex.printStackTrace();
				  }
				break;
			  default: break;
		  }
		  
		  
	}
	
	public void initViews() {
		backImage=(ImageView)findViewById(R.id.img_top_back);
		backImage.setOnClickListener(new GoodsInfoBackClick(this));
		
		titleText=(TextView)findViewById(R.id.txt_top2_title);
	    titleText.setText(getResources().getText(R.string.txt_prod_info));
	    						
        nameText=(TextView)findViewById(R.id.tv_goods_name);
        priceText=(TextView)findViewById(R.id.tv_goods_price);
        contentText=(TextView)findViewById(R.id.tv_goods_content);
        
        logoImage=(ImageView)findViewById(R.id.iv_goods_logo);
       
        exchangeButton=(TextView)findViewById(R.id.tv_now_exchanged);
        exchangeButton.setOnClickListener(new GoodsInfoBuyClick(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.goods_info);
	    // initViews runs first so the text and image views are assigned before the 2093 result
	    // writes to them.
	    initViews();
	    loadGoodsInfo();
	    
	}
	/**
	 * Declared here but assigned in initViews with the other views.
	 */
	private TextView exchangeButton;
}
