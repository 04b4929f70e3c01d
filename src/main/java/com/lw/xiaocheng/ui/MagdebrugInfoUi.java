/*
 * Shows one rent-wanted listing and lets the user share it. onStart reads the infoId extra,
 * encrypts the site id, and sends request 2068. onResult then fills the text views, shows detail
 * rows according to the listing's type, and wires the call button to the listed phone number. The
 * WeChat, SMS and QQ share hooks read the title and description straight from the views, so a
 * share made before the response arrives uses whatever those views hold. The two static QQ helpers
 * are shared by every instance and replaced on each onCreate.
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
import com.lw.xiaocheng.model.MagdebrugInfo;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.HashMap;

public class MagdebrugInfoUi extends BaseUiAuth
{

	private TextView titleView;

	private ImageView backView;
	
	ImageView optionView;
	

	private TextView infoTitleView;

	private TextView htypeView;

	private TextView hareaView;

	private TextView talView;

	private TextView desView;

	private TextView linkmanView;

	TextView linktelView;

	private ImageButton callButton;
	
	private LinearLayout hareaLayout;
	
	private LinearLayout talLayout;
	
	private LinearLayout htypeLayout;

	private TextView nickView;

	private TextView modifyTimeView;

	/**
	 * Set from the launching intent on every onStart. It is sent as the "id" parameter of request
	 * 2068.
	 */
	private String infoId;

	/**
	 * Static, so each new instance's onCreate overwrites the helpers left by an earlier one.
	 */
	private static com.tencent.connect.auth.QQAuth qqApiHelper = null;
	static com.tencent.connect.share.QQShare qqConnectHelper = null;
	
	
	/**
	 * The handler is built with a reference to this activity. The lint suppression silences the
	 * warning about handlers keeping an activity alive.
	 */
	@SuppressLint("HandlerLeak")
    Handler responseHandler = new ShareResultHandler2(this);
		
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.magdebruginfo);
		
		backView = (ImageView) findViewById(R.id.img_top_back);
		backView.setOnClickListener(new InfoRefreshClickListener(this));
		
		optionView = (ImageView) findViewById(R.id.main_top_option);
		optionView.setOnClickListener(new ShareClickListener(this));
		

		
		infoTitleView = (TextView) findViewById(R.id.txt_magdebrugInfoTitle);
		

		
		htypeView = (TextView) findViewById(R.id.txt_magdebrugInfoHtype);
		hareaView = (TextView) findViewById(R.id.txt_magdebrugInfoHarea);
		talView = (TextView) findViewById(R.id.txt_magdebrugInfoTal);
		desView = (TextView) findViewById(R.id.txt_magdebrugInfoDes);
		linkmanView = (TextView) findViewById(R.id.txt_contactInfoLinkman);
		linktelView = (TextView) findViewById(R.id.txt_contactInfoLinktel);
		hareaLayout = (LinearLayout) findViewById(R.id.linearlayout_harea);
		talLayout = (LinearLayout) findViewById(R.id.linearlayout_tal);
		htypeLayout = (LinearLayout) findViewById(R.id.linearlayout_htype);
		callButton = (ImageButton) findViewById(R.id.imgbtn_callLinkTel);
		nickView = (TextView) findViewById(R.id.txt_nick);
		modifyTimeView = (TextView) findViewById(R.id.txt_modifytime);		
		
		qqApiHelper = com.tencent.connect.auth.QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		// The share helper is built from the auth object's token, so the auth instance has to be
		// created first.
		qqConnectHelper = new com.tencent.connect.share.QQShare(this, qqApiHelper.getQQToken());
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{

		return true;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Looked up on every start rather than once in onCreate, so the title is written again
		// each time the screen returns.
		titleView = (TextView) findViewById(R.id.txt_top_infotitle);
		titleView.setText("求租");
		
		// The launching intent must carry extras with an "infoId" string; the lookup is not
		// guarded.
		Bundle bundle = getIntent().getExtras();
		infoId = bundle.getString("infoId");

		HashMap map = new HashMap();
		
		String url = currentCustomer.getSurl();
		
		// the site id is encoded and encrypted before it is sent
		String siteid = currentCustomer.getSiteid();
		AesEncryptor encryptor = new AesEncryptor();
		String encryptStr = null;
		try
		{
			// The site id is Base64-encoded, AES-encrypted, then hex-encoded. If any step throws,
			// encryptStr stays null and the request still goes out with a null site_id.
			byte[] rawkey = encryptor.encrypt(Base64Utils.encode(siteid));
			encryptStr = AesEncryptor.bytesToHex(rawkey);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		map.put("site_id", encryptStr);
		map.put("id", infoId);
		// Action code 2068 is how onResult recognises this response.
		requestWithParams(2068, "/Magdebrug/getInfoById", url, map);
	}

	
	
	@Override
	public void onResult(int action, ResponseParser parser)
	{

		super.onResult(action, parser);
		
		switch (action)
		{

			case 2068:
				try
				{
					// A status that is not numeric throws here, and the catch below leaves every
					// view unfilled.
					Integer status = Integer.parseInt(parser.getStatus());

					if (status.intValue() == 200)
					{
						MagdebrugInfo info = (MagdebrugInfo) parser.getObject("MagdebrugInfo");

						infoTitleView.setText(info.getTitle());
						
						
						
						// These rows are only ever made visible, never hidden. Type "住房" shows the
						// rent and house-type rows, "厂房仓库" shows only the area row, and any other
						// type shows the area and house-type rows. All texts are filled whatever
						// the type.
						if (info.getType().equals("住房"))
						{
							talLayout.setVisibility(View.VISIBLE);
						}
						
						if (!info.getType().equals("住房"))
						{
							hareaLayout.setVisibility(View.VISIBLE);
						}
						
						if (!info.getType().equals("厂房仓库"))
						{
							htypeLayout.setVisibility(View.VISIBLE);
						}
						
						htypeView.setText(info.getHtype());
						hareaView.setText(info.getHarea() + "平米");
						
						// A rent of "0" shows "面议" in place of an amount; "1500" would show as
						// "1500元".
						if (info.getTal().equals("0"))
						{
							talView.setText("面议");
						} else
						{
							talView.setText(info.getTal() + "元");
						}

						desView.setText(info.getDes());
						
						linkmanView.setText(info.getLinkman());
						linktelView.setText(info.getLinktel());
						nickView.setText(info.getNick());
						modifyTimeView.setText(DateUtils.formatTimestamp(info.getModifytime(), "MM-dd HH:mm:ss"));
                        
                        // The call listener receives the phone number as it stands when the
                        // response arrives.
                        callButton.setOnClickListener(new CallClickListener(this, info.getLinktel()));

					}

					// Status 203 shows the server's message; any status other than 200 or 203
					// changes nothing on screen.
					if (status.intValue() == 203)
					{
						showToast(parser.getMessage());
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}

				break;


			default:

				break;

		}

	}

	@Override
	public void onShareWeChat(int scene)
	{

		super.onShareWeChat(scene);
		// The scene is the share target: 0 shares to a WeChat chat session, anything
		// else to the timeline.
		shareToWeixin(scene);
		
	}

	@Override
	public void onPublishSimilar()
	{

		super.onPublishSimilar();
		// Publishing a similar listing starts at the type picker, which leads on to the publish
		// form.
		super.openPage(MagdebrugTypeListUi.class);
	}

	private void shareToWeixin(int shareToType)
	{
		WXWebpageObject webpageObj = new WXWebpageObject();
		// The shared link is fixed and does not point to this listing.
		webpageObj.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lw.xiaocheng";

		WXMediaMessage message = new WXMediaMessage(webpageObj);

		message.title = infoTitleView.getText().toString();
		
		String desStr = desView.getText().toString();

		// Emoticons are stripped from the description before it goes into the WeChat message.
		message.description = StringUtils.removeEmoticons(desStr);

		Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon);
		message.setThumbImage(thumb);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction id, so two requests sent in
		// the same millisecond would share it.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = message;
		
		if (shareToType == 0)
		{
			req.scene = SendMessageToWX.Req.WXSceneSession;
		} else
		{
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		}
		
		wxApi.sendReq(req);
		
	}
	
	@Override
	public void onShareSms()
	{

		super.onShareSms();
	
		// The SMS text is the fixed prefix, the displayed title and a fixed link.
		String message = "【来自晓城】" + infoTitleView.getText().toString() + " http://app-site.example/app/";
		
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
        intent.putExtra("sms_body", message );
        intent.setType("vnd.android-dir/mms-sms");
        
        // The score request is sent as soon as the SMS screen is opened, whether or not a message
        // is actually sent.
        HashMap map = new HashMap<String, String>();
		map.put("customer_id", currentCustomer.getCid());
		map.put("score", LookupStrings.scoreType4);
		map.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		map.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		
		requestWithMap(1006, "/Customer/produceScore", map);
	
		// Request code 1002 is handed to the system with the SMS intent.
		startActivityForResult(intent, 1002);
	}
	
	
    @Override  
    public void onShareQQ() { 
    	
    	Bundle params = new Bundle(); 
    	// The share parameters are filled from the views at the moment of the call.
    	params.putInt("req_type", 1); 
    	params.putString("title", infoTitleView.getText().toString()); 
    	params.putString("summary", desView.getText().toString()); 
    	params.putString("targetUrl", "http://app-site.example/app/"); 

    	String imgUrl = "http://app-site.example/icon.png";
    	
    	params.putString("imageUrl", imgUrl );
    	params.putString("appName", "晓城"); 
    	
    	// The QQ share runs on a new background thread that is given these parameters.
    	new Thread(new ShareTask(this, params)).start();
    }  
    
}
