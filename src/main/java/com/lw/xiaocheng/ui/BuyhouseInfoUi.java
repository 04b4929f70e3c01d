/*
 * Shows one buy-house info item. onStart fetches it as request 2066 and sends the site id
 * encrypted, and onResult fills the text views and wires the call button to the contact number.
 * The item can be shared to WeChat as a web page, to QQ through BuyhouseInfoLoginRunnable on a new
 * thread, or by SMS, which also sends a score request with code 1006. onPublishSimilar opens
 * BuyhouseTypeListUi. onCreate creates the QQAuth and QQShare objects and stores them in static
 * fields.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.BuyhouseInfo;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.HashMap;

public class BuyhouseInfoUi extends BaseUiAuth {

	private TextView titleView;
    private ImageView backButton;
    ImageView optionButton;
	private TextView infoTitle;
	private TextView htypeText;
	private TextView hareaText;
	private TextView desText;
	private TextView linkmanText;
	TextView linktelText;
	private LinearLayout htypeLayout;
	private ImageButton callButton;
	private TextView nickText;
	private TextView modifyTimeView;
	private String infoId;
	/**
	 * Static, so it is replaced by each onCreate and shared by all instances; qqShare is built
	 * from this object's token.
	 */
	private static com.tencent.connect.auth.QQAuth qqApi = null;
    static com.tencent.connect.share.QQShare qqShare = null;
    
    @SuppressLint("HandlerLeak")
	Handler handler3 = new ShareResultHandler(this);
	

	@Override
	public void onResult(int requestCode, ResponseParser resp) {
		super.onResult(requestCode, resp);
		switch (requestCode) {
		case 2066:
			try {
				Integer status = Integer.parseInt(resp.getStatus());
				if (status == 200) {
					BuyhouseInfo info = (BuyhouseInfo)resp.getObject("BuyhouseInfo");
					infoTitle.setText(info.getTitle());
					// Only ever made visible here; for other types the layout keeps whatever
					// visibility it had, initially the one from the XML. A null type throws into
					// the catch below.
					if(info.getType().equals("住房")){
						//住房显示住房还是租房
						htypeLayout.setVisibility(View.VISIBLE);
					}
					htypeText.setText(info.getHtype());
					// Appends the square-metre unit to the raw area value.
					hareaText.setText(info.getHarea()+"平米");
					desText.setText(info.getDes());
					
					linkmanText.setText(info.getLinkman());
					linktelText.setText(info.getLinktel());
					
					nickText.setText(info.getNick());
					modifyTimeView.setText(DateUtils.formatTimestamp(info.getModifytime(),"MM-dd HH:mm:ss"));
					//添加拨打电话事件监听
					callButton.setOnClickListener(new CallClickListener(this, linktelText.getText().toString()));
				}
				// Status 203 shows the server's message as a toast; other non-200 statuses show
				// nothing.
				if (status == 203) {
					showToast(resp.getMessage());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		}
	}
	@Override
	public void onShareWeChat(int scene) {
		super.onShareWeChat(scene);
		// The scene is used as the WeChat scene: 0 sends to a chat, any other
		// value to moments.
		shareToWeixin(scene);
	}
	@Override
    public void onPublishSimilar() {
        super.onPublishSimilar();
        openPage(BuyhouseTypeListUi.class);
    }
	@Override
	public void onShareQQ(){
		// Builds the QQ share bundle from the text currently shown, so sharing before the 2066
		// reply arrives sends empty title and summary. Each call starts a new thread.
		Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", infoTitle.getText().toString());
        params.putString("summary", desText.getText().toString());
        params.putString("targetUrl", "http://www.app-site.example/app/");
        params.putString("imageUrl", "http://www.app-site.example/icon.png");
        params.putString("appName", "晓城");
        new Thread(new BuyhouseInfoLoginRunnable(this,params)).start();
        
	}
	@Override
	public void onShareSms(){
		// SMS body is a fixed prefix, then the item title, then the app link.
		String smto = "【来自晓城】" + infoTitle.getText().toString() + " http://www.app-site.example/app/";
	    Uri uri = Uri.parse("smsto:"); 
	    Intent it = new Intent(Intent.ACTION_VIEW, uri); 
	    it.putExtra("sms_body", smto); 
	    it.setType("vnd.android-dir/mms-sms"); 
	    //积分处理
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("customer_id", this.currentCustomer.getCid());
        params.put("score",LookupStrings.scoreType4);
        params.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
        params.put("type", AppConstants.SCORE_TASK_KEYS[2]);
        requestWithMap(1006, "/Customer/produceScore", params);
        // Launched with request code 1002.
        startActivityForResult(it,1002); 
	}
	private void shareToWeixin(int scene){
		WXWebpageObject wechartObj = new WXWebpageObject();
		wechartObj.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lw.xiaocheng";
		WXMediaMessage msg = new WXMediaMessage(wechartObj);
		msg.title = this.infoTitle.getText().toString();
        // Emoticons are stripped from the description before it goes to WeChat.
        msg.description = StringUtils.removeEmoticons(this.desText.getText().toString());
        // The app icon is decoded again on each share and used as the thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon);

        msg.setThumbImage(thumb);
	     
	    SendMessageToWX.Req req = new SendMessageToWX.Req();
	    // The current time in milliseconds serves as the transaction id that tags this request.
	    req.transaction = String.valueOf(System.currentTimeMillis());
	    req.message = msg;
	    req.scene = scene==0?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
	    wxApi.sendReq(req);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buyhouseinfo);
		
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new BuyhouseInfoClickListener(this));
        optionButton = (ImageView) findViewById(R.id.main_top_option);
        optionButton.setOnClickListener(new BuyhouseInfoShareListener(this));
		infoTitle = (TextView) findViewById(R.id.txt_buyhouseInfoTitle);
		htypeText = (TextView) findViewById(R.id.txt_buyhouseInfoHtype);
		hareaText = (TextView) findViewById(R.id.txt_buyhouseInfoHarea);
		desText = (TextView) findViewById(R.id.txt_buyhouseInfoDes);
		
		linkmanText = (TextView) findViewById(R.id.txt_contactInfoLinkman);
		linktelText = (TextView) findViewById(R.id.txt_contactInfoLinktel);
		htypeLayout= (LinearLayout) findViewById(R.id.linearlayout_htype);
		callButton = (ImageButton) findViewById(R.id.imgbtn_callLinkTel);
		nickText = (TextView) findViewById(R.id.txt_nick);
		modifyTimeView = (TextView) findViewById(R.id.txt_modifytime);
        // Recreated on each onCreate from the application context.
        qqApi = com.tencent.connect.auth.QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        qqShare = new com.tencent.connect.share.QQShare(this, qqApi.getQQToken());
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		titleView = (TextView) findViewById(R.id.txt_top_infotitle);
		titleView.setText("买房");
		// The intent must carry extras with infoId, or this throws a NullPointerException.
		Bundle bundle = this.getIntent().getExtras();
		infoId = bundle.getString("infoId");
		
        HashMap<String,String> params = new HashMap<String, String>();
		String surl = currentCustomer.getSurl();
		String siteid = currentCustomer.getSiteid();
    	// The site id is Base64-encoded, AES-encrypted, then hex-encoded. If any step throws, hex
    	// stays null and the request still goes out with a null site_id.
    	AesEncryptor aesEncryptor = new AesEncryptor();
        String hex = null;
        try {
        	byte[] bytes = aesEncryptor.encrypt(Base64Utils.encode(siteid));
            hex = AesEncryptor.bytesToHex(bytes);
        } catch (Exception e) {
                e.printStackTrace();
        }
        params.put("site_id", hex);
        params.put("id", infoId);
		requestWithParams(2066,"/Buyhouse/getInfoById", surl, params);
	}
	
}
