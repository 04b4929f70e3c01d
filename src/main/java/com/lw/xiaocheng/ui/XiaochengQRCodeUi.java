/*
 * Invite-a-friend screen that shows a QR code image and a grid of four share targets: QQ, WeChat
 * chat, WeChat Moments and SMS. initShare builds shareItems from the paired label and icon arrays
 * and gives them to the grid adapter along with an item listener. The overridden onShareQQ,
 * onShareWeChat and onShareSms each call the superclass first and then build that target's
 * message. Title and text come from string resources, and emoticons are removed before sending to
 * QQ or WeChat.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUi;
import com.lw.xiaocheng.util.PendingPhotos;
import com.lw.xiaocheng.util.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaochengQRCodeUi extends BaseUi {
	private ImageView backButton;	
	private TextView titleText;	
	private String shareContent;
	private String shareTitle;
	private GridView shareGrid;
	private XiaochengQRCodeShareAdapter shareAdapter;
	List shareItems = new ArrayList();
	/**
	 * Label i pairs with icon i, and both follow the shareType constants 0 to 3; the arrays must
	 * be the same length, because initShare reads the icons by the labels' index.
	 */
	String[] shareLabels2 = { "QQ", "微信", "朋友圈", "短信" };
	int[] shareIcons2 = {
			R.drawable.qq_share, 
			R.drawable.weixin_share,
			R.drawable.wxzone_share,
			R.drawable.sms_share };
	/**
	 * These fields are static, so every initShare call replaces the QQ auth and share objects, and
	 * all instances share them.
	 */
	private static com.tencent.connect.auth.QQAuth tencentApi = null;
	static com.tencent.connect.share.QQShare tencentShare = null;
	private final int shareTypeQq = 0;
	private final int shareTypeWeixin = 1;
	private final int shareTypeMoments = 2;
	private final int shareTypeSms = 3;
	private Bitmap qrBitmap = null;
	private ImageView qrImageView;
	private int qrDrawableId = R.drawable.qrcode;

	// 分享到微信
	private void shareToWeixin(int type) {
		// 初始化一个WXWebpageObject对象
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lw.xiaocheng";

		// 用WXWebpageObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = this.shareTitle;
		// Emoticons are removed from the description before it is sent.
		msg.description = StringUtils.removeEmoticons(this.shareContent);
		Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		msg.setThumbImage(thumb);

		// 构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the request's transaction id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// Scene 0 sends to a WeChat chat; any other value posts to Moments.
		if (type == 0)
			req.scene = SendMessageToWX.Req.WXSceneSession;
		else
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		// 调用api接口发送数据到微信
		wxApi.sendReq(req);
	}
	
	// 显示二维码
	private void showQrCode() {
		this.qrImageView = (ImageView) this.findViewById(R.id.qr_img);
		// If loading the bitmap throws, the view falls back to setting the qrcode drawable
		// resource directly.
		try{
			qrBitmap = PendingPhotos.loadBitmap(this, qrDrawableId);
			qrImageView.setImageBitmap(qrBitmap);		
		}catch (Exception ex){
			ex.printStackTrace();
			qrImageView.setImageResource(R.drawable.qrcode);
		}		
	}
	
	// 初始化与分享相关的设置
	private void initShare(){
		// 初始化qq分享的一些信息
		tencentApi = com.tencent.connect.auth.QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		tencentShare = new com.tencent.connect.share.QQShare(this, tencentApi.getQQToken());
		// 通用分享配置
		this.shareTitle = (String) getResources().getString(R.string.shared_title);
		this.shareContent = (String) getResources().getString(R.string.shared_content);
		// 群组分享配置
		this.shareGrid = (GridView) findViewById(R.id.gv_shared);		
		// 装载分享数据
		for (int i = 0; i < this.shareLabels2.length; i++) {
			Map shareItem = new HashMap();
			shareItem.put("img", this.shareIcons2[i]);
			shareItem.put("name", this.shareLabels2[i]);
			this.shareItems.add(shareItem);
		}
		this.shareAdapter = new XiaochengQRCodeShareAdapter(this, this);
		this.shareGrid.setAdapter(this.shareAdapter);
		this.shareGrid.setOnItemClickListener(new XiaochengQRCodeShareItemListener(this));
	}
	
	@Override
	public void onShareWeChat(int scene) {
		super.onShareWeChat(scene);
		shareToWeixin(scene);
	}
	
	// 分享到QQ
	@Override
	public void onShareQQ() {
		super.onShareQQ();
		final Bundle bundle = new Bundle();
		bundle.putInt("req_type", 1);
		bundle.putString("title", this.shareTitle);
		bundle.putString("summary", StringUtils.removeEmoticons(this.shareContent));
		// The bundle carries the title, the cleaned summary, link, image and app name for a QQ
		// share.
		bundle.putString("targetUrl", "http://share.example/app/");
		bundle.putString("imageUrl", "http://share.example/icon.png");
		bundle.putString("appName", "晓城");
		// QQLoginTask runs on a new thread with the bundle, not on the UI thread.
		new Thread(new QQLoginTask(this, bundle)).start();
	}
	
	// 通过短信分享
	@Override
	public void onShareSms() {
		super.onShareSms();
		String smsToWho = "smsto:";
		String smsBody = "【来自晓城】" + this.shareTitle + " http://share.example/app/";
		Uri uri = Uri.parse(smsToWho);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.setType("vnd.android-dir/mms-sms");
		intent.putExtra("sms_body", smsBody);
		// Opens the SMS app with the message filled in through sms_body; request code 1002 marks
		// the result when this screen is returned to.
		startActivityForResult(intent, 1002);
	}
	
	@SuppressLint("HandlerLeak")
	Handler handler15 = new XiaochengQRCodeHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before showQrCode and initShare, because both look up its views.
		setContentView(R.layout.xiaochengqrcode);
		this.titleText = (TextView) findViewById(R.id.txt_top2_title);
		this.titleText.setText("推荐给朋友");
		this.backButton = (ImageView) findViewById(R.id.img_top_back);
		this.backButton.setOnClickListener(new XiaochengQRCodeBackListener(this));
		// 显示二维码
		showQrCode();
		// 设置邀请朋友分享相关事务
		initShare();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 释放handler的所有资源
		handler15.removeCallbacksAndMessages(null);
	}	
}
