/*
 * Shows a dialog-style share picker that sends a fixed app link, with a title and text, to QQ, a
 * WeChat chat, WeChat Moments or an SMS composer. onCreate builds the icon grid, narrows the
 * window and creates the QQ and WeChat API objects. onStart then fills shareTitle and shareContent
 * from the launching intent, so both are set before the user picks a target. Each onShare override
 * calls the base version first and then sends its share. The WeChat API sits in a static field, so
 * it is created once per process and reused by later instances.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.util.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 分享对话框；目前提供以下分享渠道：
 * 					QQ分享、微信分享、微信朋友圈分享、短信分享
 */
public class SharedActivity extends BaseUiAuth
{
	//用于微信分享的相关属性
	public static IWXAPI wxApi = null;
	//用于QQ分享的相关属性
	private static com.tencent.connect.auth.QQAuth qqTencent = null;
	static com.tencent.connect.share.QQShare qqShare = null;
	//设置对话框中group里面的的选项图标
	private GridView shareGrid;
	//选项的值、内容
	private int[] shareIcons = { R.drawable.qq_share,R.drawable.weixin_share,R.drawable.wxzone_share,
			R.drawable.sms_share,R.drawable.cancel_share };
	/**
	 * Parallel to shareIcons: index i of each array describes the same grid cell, so both arrays
	 * must keep the same length and order.
	 */
	private String[] shareNames = { "QQ好友", "微信好友", "微信朋友圈", "短信", "取消" };
	private SharedGridAdapter shareAdapter;
	private String shareTitle = "";
	private String shareContent = "";
	private String moduleTitle ;
	private String moduleContent ;
	/**
	 * 0 builds the text from a module name and 1 takes title and content from intent extras; any
	 * other value keeps the previous strings, which start empty.
	 */
	private int shareType = 0;

	/**
	 * handler来处理结果
	 */
	@SuppressLint("HandlerLeak") 
	Handler handler = new SharedResultHandler(this);
	/**
	 * 微信分享函数
	 * @param flag
	 *   0-微信好友 1-微信朋友圈
	 */
	private void shareToWeChat(int flag)
	{		
		final WXWebpageObject mediaObject = new WXWebpageObject();
		mediaObject.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lw.xiaocheng";
		final WXMediaMessage mediaMsg = new WXMediaMessage(mediaObject);
		mediaMsg.title=shareTitle;		
		mediaMsg.description=StringUtils.removeEmoticons(shareContent);
		mediaMsg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.icon));
		//构造分享请求
		final SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the request's transaction tag.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = mediaMsg;
		// flag 0 selects a chat session; any other value, not only 1, posts to Moments.
		req.scene=flag==0?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
		// wxApi must already exist; registerWeChat runs from initQQ inside onCreate, before a
		// share can be chosen.
		wxApi.sendReq(req);		
	}
	/**
	 * 初始化微信分享
	 */
	private void registerWeChat()
	{
		// Because wxApi is static, this check keeps a single registered instance for the process,
		// and later activities skip creation.
		if(wxApi==null)
		{
			wxApi=WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
			wxApi.registerApp("YOUR_WECHAT_APP_ID");
		}
	}
	
	@Override
	public void onShareWeChat(int scene) 
	{
		super.onShareWeChat(scene);
		shareToWeChat(scene);
	}
	@Override
	public void onShareQQ() {
		super.onShareQQ();

		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", shareTitle);
		params.putString("summary",
				StringUtils.removeEmoticons(shareContent));
		params.putString("targetUrl", "http://app-host.example/app/");
		params.putString("imageUrl", "http://app-host.example/icon.png");
		params.putString("appName", "晓城");
		// The QQ share runs off the UI thread in SharedShareTask, which gets this activity and the
		// prepared bundle.
		new Thread(new SharedShareTask(this,params)).start();

	}
	
	@Override
	public void onShareSms() {
		super.onShareSms();
		Resources res = getResources();	
		String smsContent = res.getString(R.string.share_sms_content);
		smsContent+="http://app-host.example/app/";
		// smsto: with no number opens the composer without a recipient; the sms_body extra
		// prefills the text.
		Uri smsUri = Uri.parse("smsto:");
		Intent smsIntent = new Intent(Intent.ACTION_VIEW, smsUri);
		smsIntent.putExtra("sms_body", smsContent);
		smsIntent.setType("vnd.android-dir/mms-sms");
		HashMap<String, String> myParams = new HashMap<String, String>();
		
		// The score request 1006 is sent before the composer opens, so it goes out even if the
		// user then cancels the SMS.
		myParams.put("customer_id", currentCustomer.getCid());
		myParams.put("score", LookupStrings.scoreType4);
		myParams.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		myParams.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		this.requestWithMap(1006, "/Customer/produceScore", myParams);
		
		// 1002 is the request code that comes back with the composer's result.
		startActivityForResult(smsIntent, 1002);

	}
	
	public void initGrid()
	{
		shareGrid = (GridView)findViewById(R.id.gv_shared);
		shareAdapter = new SharedGridAdapter(this,this,shareNames,shareIcons);
		shareGrid.setAdapter(shareAdapter);
		shareGrid.setOnItemClickListener(new SharedItemClickListener(this));
		
	}

	/**
	 * 动态设置对话框宽度
	 */
	public void setDialogWidth()
	{
		Window window = getWindow();    
		WindowManager.LayoutParams  wl = window.getAttributes();        
		// 80% of the screen width, e.g. a 1080-pixel-wide screen gives 864; the cast drops any
		// fraction.
		wl.width = (int)(getResources().getDisplayMetrics().widthPixels*0.8);
		window.setAttributes(wl);		
	}
	/**
	 * 创建QQ分享实例
	 */
	public void initQQ()
	{
		qqTencent= com.tencent.connect.auth.QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		qqShare = new com.tencent.connect.share.QQShare(this, qqTencent.getQQToken());
		registerWeChat();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Touching outside the dialog window closes the activity.
		this.setFinishOnTouchOutside(true); 
		setContentView(R.layout.shared_activity);
		initGrid();
		setDialogWidth();
		initQQ();
		
	}

	@Override
	public void onStart() {
		super.onStart();
		// Read in onStart rather than onCreate, so the text is rebuilt each time the activity
		// becomes visible; a missing extra means type 0.
		shareType = getIntent().getIntExtra("share_type", 0);
		if(shareType==0)
		{
			String module_name = getIntent().getStringExtra("share_modulename");
			Resources res=getResources();
			moduleTitle = res.getString(R.string.share_module_title);
			// A missing share_modulename extra makes string concatenation append the text null to
			// the title.
			shareTitle = moduleTitle + module_name;			
			moduleContent = res.getString(R.string.share_module_content);
			// String.format places the module name into the share_module_content resource text.
			shareContent = String.format(moduleContent,module_name);
		}
		else if(shareType==1)
		{
			String detailTitle = getIntent().getStringExtra(
					"share_detailInfo_title");
			String detailContent = getIntent().getStringExtra(
					"share_detailInfo_content");
			// Null extras fall back to empty strings so the share builders always receive a
			// string.
			if(detailTitle != null)
			{
				shareTitle = detailTitle;
			}
			else
			{
				shareTitle = "";
			}
			if(detailContent != null)
			{
				shareContent = detailContent;
			}
			else
			{
				shareContent = "";
			}
			
		}
		
	}

}
