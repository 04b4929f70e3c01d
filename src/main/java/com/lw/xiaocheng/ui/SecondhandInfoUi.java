/*
 * Displays one second-hand listing with its picture and comments, and lets the user comment, call
 * the contact and share. onCreate builds the views and the emoji pager, then requests the listing
 * for the infoId extra under code 2086. onResult fills the screen from that reply; under code 2085
 * it appends a just-posted comment built from the input box. The screen's state is the comments
 * list, the imageLoaded guard and the sendStatus flag, which every 2085 outcome resets to 0. The
 * share actions send WeChat, QQ or SMS messages, and the SMS path also requests score under code
 * 1006.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.Comment;
import com.lw.xiaocheng.model.SecondhandCommentList;
import com.lw.xiaocheng.model.SecondhandInfo;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DensityUtil;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.SmileyParser;
import com.lw.xiaocheng.util.StringUtils;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SecondhandInfoUi extends BaseUiAuth {
	private TextView titleText;
    private ImageView backButton;
    ImageView optionButton;
    private TextView infoTitle;
    private TextView infoContent;
    private TextView linkmanText;
    private ImageButton callButton;
    private ListView commentList;
    private ImageView infoImage;
    private TextView clickHint;
    EditText commentInput;
    private ImageView emojiButton;
    private TextView addCommentButton;
    /**
     * Static and so shared by all instances, yet rebuilt on every onCreate, so the most recently
     * created screen's instance is the one in use.
     */
    private static QQAuth qqApi = null;
	static QQShare qqShare = null;
	
	RelativeLayout smileLayout;
    private ViewPager facePager;
    LinearLayout pointsLayout;   
    private View pointView;
    /**
     * Holds the three inflated emoji grid pages; the pager adapter gets the same list, and its
     * size sets how many indicator dots exist.
     */
    private ArrayList faceViews;
    int pointSize;
  
    String infoId;
    LinkedList<SecondhandCommentList> comments = new LinkedList<SecondhandCommentList>();
    ArrayList pictures = new ArrayList();
    /**
     * Stops the thumbnail from being loaded again if another 2086 reply arrives on the same
     * screen.
     */
    private boolean imageLoaded = false;
    SecondhandInfoCommentAdapter commentAdapter;
    int sendStatus = 0;
    /**
     * Index of the emoji page whose indicator dot starts enabled; 0 is the first of the three
     * pages.
     */
    int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondhandinfo);
        
        titleText = (TextView)findViewById(R.id.txt_top_infotitle);
        titleText.setText("二手");
        backButton = (ImageView)findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new InfoBackListener(this));
        optionButton = (ImageView)findViewById(R.id.main_top_option);
        optionButton.setOnClickListener(new OptionClickListener(this));
        infoTitle = (TextView)findViewById(R.id.txt_secondhandInfoTitle);
        infoContent = (TextView)findViewById(R.id.txt_secondhandInfoContent);
        linkmanText = (TextView)findViewById(R.id.txt_secondhandInfoLinkman);
        callButton = (ImageButton)findViewById(R.id.imgbtn_callLinkTel);
        commentList = (ListView)findViewById(R.id.commentList);
        infoImage = (ImageView)findViewById(R.id.iv_image);
        clickHint = (TextView)findViewById(R.id.tv_dianji);
        // The QQShare below takes its token from this instance, so the two must be built in this
        // order.
        qqApi = QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
	    qqShare = new QQShare(this, qqApi.getQQToken());
        
	    commentInput = (EditText)findViewById(R.id.etxt_commentCon);
	    commentInput.setOnTouchListener(new SecondhandInfoTouchListener(this));
	    
        // initSmileyPager must run first: it creates faceViews and finds pointsLayout, which
        // initPointViews loops over and fills.
        initSmileyPager();
        initPointViews();
        
        emojiButton = (ImageView)findViewById(R.id.iv_biaoqing);
        emojiButton.setOnClickListener(new SecondhandInfoEmojiToggleListener(this));
        addCommentButton = (TextView)findViewById(R.id.btn_addComment);
        addCommentButton.setOnClickListener(new SecondhandInfoCommentSubmitListener(this));
        
        Bundle bundle = getIntent().getExtras();
        infoId = bundle.getString("infoId");

        HashMap map = new HashMap();
        String surl = currentCustomer.getSurl();
        String siteid = currentCustomer.getSiteid();
        AesEncryptor encryptor = new AesEncryptor();
        String encryptedSiteId = null;
        
        // The site id is Base64-encoded, AES-encrypted and written as hex; if any step throws,
        // site_id is sent as null.
        try {
            byte encryptedSiteIdBytes[] = encryptor.encrypt(Base64Utils.encode(siteid));
            encryptedSiteId = AesEncryptor.bytesToHex(encryptedSiteIdBytes);
        } catch(Exception e) {
        	e.printStackTrace();
        }
        map.put("site_id", encryptedSiteId);
        map.put("id", infoId);

        // The reply comes back through onResult under the same code, 2086.
        requestWithParams(2086, "/Secondhand/getInfoById", surl, map);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onPause() {
    	hideInputPanels();
    	super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key and visibility 0 is VISIBLE, so with the emoji panel open,
        // back hides it (8 is GONE) and skips super, leaving the screen open; the next press
        // reaches super.
        if(keyCode == 4 && smileLayout.getVisibility() == 0) {
        	smileLayout.setVisibility(8);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initPointViews() {
    	LinearLayout.LayoutParams layoutParams;
    	// Each dot is 7dp square with a 7dp left margin; one dot is added per emoji page, so three
    	// dots, all disabled until the one at currentPage is enabled.
    	int w = 7;
    	
        for (int i = 0; i < faceViews.size(); i++) {
            pointView = new View(this);
            pointView.setBackgroundResource(R.drawable.point_selector);           
            int br = DensityUtil.dpToPx(this, w);
            layoutParams = new LinearLayout.LayoutParams(br, br);
            layoutParams.leftMargin = br;
            pointView.setLayoutParams(layoutParams);     
            pointView.setEnabled(false);
            pointsLayout.addView(pointView);
        }
        pointsLayout.getChildAt(currentPage).setEnabled(true);
    }
    
	/**
	 * Field initializers run during construction, before onCreate, so this listener exists when
	 * initSmileyPager attaches it to the grids; the same holds for pageChangeListener below.
	 */
	private AdapterView.OnItemClickListener faceItemClickListener = new FaceItemClickListener(this);

    public void initSmileyPager() {
    	int psize = 24;
        pointSize = DensityUtil.dpToPx(this, psize);
        
        smileLayout = (RelativeLayout)findViewById(R.id.rl_smile_control);
        facePager = (ViewPager)findViewById(R.id.viewpager);
        pointsLayout = (LinearLayout)findViewById(R.id.ll_points);
        faceViews = new ArrayList();
        LayoutInflater factory = getLayoutInflater();
        int ftag1 = R.layout.face_gv1;
        faceViews.add(factory.inflate(ftag1, null));
        int ftag2 = R.layout.face_gv2;
        faceViews.add(factory.inflate(ftag2, null));
        int ftag3 = R.layout.face_gv3;
        faceViews.add(factory.inflate(ftag3, null));
        String str1 = "smilename";
        String str2 = "smileimg";
        String[] from = {str1, str2};
        int v1 = R.id.smilename;
        int v2 = R.id.smileimg;
        int[] to = {v1, v2};
    	
        // Each group's id and text arrays are read in parallel by index; the loops run over the id
        // array, so each text array must be at least as long.
        SmileyParser smileyParser = new SmileyParser(this.app);
    	int[] smileygv1 = smileyParser.smileIdsGroupOne;
        int[] smileygv2 = smileyParser.smileIdsGroupTwo;
        int[] smileygv3 = smileyParser.smileIdsGroupThree;
        
        String[] smileynamegv1 = smileyParser.smileTextsGroupOne;
        String[] smileynamegv2 = smileyParser.smileTextsGroupTwo;
        String[] smileynamegv3 = smileyParser.smileTextsGroupThree;
        
    	View newsGroup = (View)faceViews.get(0);
        GridView gv1 = (GridView)newsGroup.findViewById(R.id.face_gv1);
        // Each map puts the text under smilename and the image resource under smileimg;
        // SimpleAdapter binds those keys to the two views in to, inside the smileitem layout.
        List<Map<String, Object>> data1 = new ArrayList();
        for (int i = 0; i < smileygv1.length; i++) {
            Map<String, Object> map = new HashMap();
            map.put(from[0], smileynamegv1[i]);
            map.put(from[1], smileygv1[i]);
            data1.add(map);
        }
        int res1 = R.layout.smileitem;
        SimpleAdapter simpleAdapter1 = new SimpleAdapter(this, data1, res1, from, to);
        gv1.setAdapter(simpleAdapter1);
        // The same click listener serves all three grids.
        gv1.setOnItemClickListener(faceItemClickListener);
        
        View newsGroup2 = (View)faceViews.get(1);
        GridView gv2 = (GridView)newsGroup2.findViewById(R.id.face_gv2);
        List<Map<String, Object>> data2 = new ArrayList();   
        for (int i = 0; i < smileygv2.length; i++) {
            Map<String, Object> map = new HashMap();
            map.put(from[0], smileynamegv2[i]);
            map.put(from[1], smileygv2[i]);
            data2.add(map);
        }
        int res2 = R.layout.smileitem;
        SimpleAdapter simpleAdapter2 = new SimpleAdapter(this, data2, res2, from, to);
        gv2.setAdapter(simpleAdapter2);
        gv2.setOnItemClickListener(faceItemClickListener);
        
        View newsGroup3 = (View)faceViews.get(2);
        GridView gv3 = (GridView)newsGroup3.findViewById(R.id.face_gv3);
        List<Map<String, Object>> data3 = new ArrayList();      
        for (int i = 0; i < smileygv3.length; i++) {
            Map<String, Object> map = new HashMap();
            map.put(from[0], smileynamegv3[i]);
            map.put(from[1], smileygv3[i]);
            data3.add(map);
        }
        int res3 = R.layout.smileitem;
        SimpleAdapter simpleAdapter3 = new SimpleAdapter(this, data3, res3, from, to);
        gv3.setAdapter(simpleAdapter3);
        gv3.setOnItemClickListener(faceItemClickListener);  
        
        // Starting on item 0 matches the initial currentPage of 0, so the enabled dot and the
        // shown page agree at start.
        facePager.setAdapter(new SecondhandInfoPagerAdapter(this, faceViews));
        facePager.setOnPageChangeListener(pageChangeListener);   
        facePager.setCurrentItem(0);
    }
    
    private android.support.v4.view.ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    /**
     * Hides the emoji panel if it is visible, then the soft keyboard; onPause calls it, so both
     * are hidden whenever the screen pauses.
     */
    public void hideInputPanels() {
    	int status = smileLayout.getVisibility();
        if(status == 0) {
        	smileLayout.setVisibility(View.GONE);
        }
        InputMethodManager imm = null;      
        imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);        
        // getCurrentFocus() can return null when no view has focus, so that case is skipped.
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @SuppressLint("HandlerLeak") Handler uiHandler = new UiHandler(this);

    @Override
    public void onResult(int i, ResponseParser responseparser) {
        super.onResult(i, responseparser);
        switch (i) {
        case 2085: 
        	try {
	            // A non-numeric status throws and falls into the catch, which still resets
	            // sendStatus.
	            Integer integer = Integer.valueOf(Integer.parseInt(responseparser.getStatus()));
	            if (integer.intValue() == 200) {
                    // On success a score request goes out first under code 1006, with score type
                    // 3, the top limit at index 3 and the task key at index 1.
                    HashMap map = new HashMap();
                    map.put("customer_id", currentCustomer.getCid());
                    map.put("score", LookupStrings.scoreType3);
                    map.put("toplimit", AppConstants.SCORE_TOP_LIMITS[3]);
                    map.put("type", AppConstants.SCORE_TASK_KEYS[1]);
                    String url = "/Customer/produceScore";
                    requestWithMap(1006, url, map);	            	
	            	
	            	Comment comment = (Comment)responseparser.getObject("Comment");
                    smileLayout.setVisibility(View.GONE);
                    SecondhandCommentList list = new SecondhandCommentList();
	                list.setCommentid(comment.getId());
				    // The comment text is read from the input box, so this must come before the
				    // box is cleared further down; the id and time come from the server's Comment.
				    String conString = commentInput.getText().toString();
				    String cid = currentCustomer.getCid();
				    String infId = infoId;
				    String dateTime = comment.getModifytime();

				    list.setContent(conString);
				    list.setCustomerid(cid);
				    list.setInfoid(infId);
				    list.setModifytime(dateTime);
				    list.setNick(currentCustomer.getNick());
				    comments.add(list);
                    // The 2086 handler creates an adapter only when the listing already had
                    // comments, so the first comment on a listing with none creates one here.
                    if (commentAdapter == null) {
                        commentAdapter = new SecondhandInfoCommentAdapter(this, app);
                        commentList.setAdapter(commentAdapter);
                    }
                    commentAdapter.refresh();
                    commentInput.setText("");
                    sendStatus = 0;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  //实例化输入法控制类   
                    if (imm.isActive() && getCurrentFocus() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
	            } else {
	            	// Any status other than 200 resets the flag and shows a fixed failure toast.
	            	sendStatus = 0;
	            	String s1 = "发布失败";
		            showToast(s1);
	            }
        	} catch(Exception e) {
        		sendStatus = 0;
        		e.printStackTrace();
        	}
            break;
        case 2086: 
        	try {
        		Integer integer1 = Integer.parseInt(responseparser.getStatus());
	            if (integer1.intValue() == 200) {
	            	SecondhandInfo info = (SecondhandInfo)responseparser.getObject("SecondhandInfo");
	                infoTitle.setText(info.getTitle());
	                infoContent.setText(info.getContent());
	                linkmanText.setText(info.getLinkman());
	                final String linktel = info.getLinktel();
	    			callButton.setOnClickListener(new CallClickListener(this, linktel));
		            String picpaths = info.getPicpaths();	            
		            // Only the first comma-separated path becomes the thumbnail; the whole string
		            // goes to the image click listener.
		            if (picpaths != null && picpaths.length()>0 && !picpaths.equals("")) {
			    		if (!imageLoaded) {
			    			String splitone = ",";
				    		String[] picpathArray = picpaths.split(splitone);

				    		String filenamePart = "/filename/";
				    		String curslsh = "/";
				    		String picUrl_1 = "http://appsite.example/pingquan/index.php?s=Api/Image/getThumb/";
				    		String picUrl = "";
				    		String enclosingmark = "";
				    			    		
			    			String picpath = picpathArray[0];
			    			
			    			String siteidStr = String.valueOf(currentCustomer.getSiteid());
			    			// The thumbnail name is the site id, a slash and the path, then
			    			// Base64, AES and hex; site id 12 with paths a.jpg,b.jpg gives the
			    			// plaintext 12/a.jpg before encoding.
			    			String str = siteidStr.concat(curslsh).concat(picpath);
				    		
							AesEncryptor encryptor = new AesEncryptor();
				            byte encryptedResultBytes[] = encryptor.encrypt(Base64Utils.encode(str));
				            String cipher = AesEncryptor.bytesToHex(encryptedResultBytes);
				    		enclosingmark = cipher;
				    		picUrl = picUrl_1.concat(filenamePart).concat(enclosingmark);
			    			infoImage.setScaleType(ImageView.ScaleType.CENTER);
	                        // Thumbnail is cached under a key derived from the encrypted path
	                        String key = HashUtil.hash(enclosingmark);
	                        imageHelper.loadImage(infoImage, picUrl, -1, true, key);
	                        clickHint.setVisibility(View.VISIBLE);
	                        infoImage.setOnClickListener(new ImageClickListener(this, picpaths));
			    			imageLoaded = true;
			    		}
		            }	            
                    // The count comes from the listing, not from the list; at 0 the current
                    // comments and adapter stay as they are, and a non-numeric count throws after
                    // the text fields are already filled.
                    int ccount = Integer.parseInt(info.getCommentcount());
		            if (ccount > 0) {
		                ArrayList clist = responseparser.getList("SecondhandCommentList");
	                    // Cleared before refilling, so a repeated reply replaces the comments
	                    // instead of doubling them; they stay in the server's order.
	                    comments.clear();
	                    
	                    for (SecondhandCommentList m : (ArrayList<SecondhandCommentList>)clist) {
			                comments.addLast(m);
	                    }
	                    commentAdapter = new SecondhandInfoCommentAdapter(this, app);
	                    commentList.setAdapter(commentAdapter);
		            }
	            }
	            // Checked apart from 200, so status 203 shows the server's message, and other
	            // statuses show nothing.
	            if (integer1.intValue() == 203) {
		            String s2 = responseparser.getMessage();
		            showToast(s2);
	            }
        	} catch(Exception e) {
        		e.printStackTrace();
        	}
            break;
        }
    }

    @Override
    public void onPublishSimilar() {
        super.onPublishSimilar();
        openPage(SecondhandUi.class);
    }

    @Override
    public void onShareWeChat(int scene) {
        super.onShareWeChat(scene);
        // The scene picks the target: 0 sends to a chat, any other value to the timeline.
        shareToWeChat(scene);
    }
    
    private void shareToWeChat(int i) {
    	LogUtils.d("SecondhandInfoUi", "Enter wechatShare!");
        WXWebpageObject wxobject = new WXWebpageObject();
        // The message links to a fixed page, takes the shown title, uses the content without
        // emoticons as its description, and uses the app icon as its thumbnail.
        wxobject.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lw.xiaocheng";
        
        WXMediaMessage wxMsg = new WXMediaMessage(wxobject);
        
        String title = infoTitle.getText().toString();
        String cons = infoContent.getText().toString();
        wxMsg.title = title;
        wxMsg.description = StringUtils.removeEmoticons(cons);
        
        Bitmap wxThumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        
        wxMsg.setThumbImage(wxThumb);
        
        SendMessageToWX.Req wxReq = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction string for this request.
        wxReq.transaction = String.valueOf(System.currentTimeMillis());
        wxReq.message = wxMsg;
        wxReq.scene = (i == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        
        wxApi.sendReq(wxReq);
    }

    @Override
    public void onShareQQ() {
    	super.onShareQQ();
		Bundle params = new Bundle();
		// req_type 1 goes into the bundle with the title, the summary, targetUrl, imageUrl and
		// appName, and QqShareRunnable receives the whole bundle.
		int qVal = 1;
		String title = infoTitle.getText().toString();
		String cons = infoContent.getText().toString();
		String targetUrl = "http://appsite.example/app/";
		String imageUrl = "http://appsite.example/icon.png";
		String appName = "晓城";
		
		params.putInt("req_type", qVal);
        params.putString("title", title);
        params.putString("summary", StringUtils.removeEmoticons(cons));
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);
        params.putString("appName", appName);
        
        // The share call runs on a new background thread, not on the UI thread.
        new Thread(new QqShareRunnable(this, params)).start();
    }

    @Override
    public void onShareSms() {
        super.onShareSms();
        // The body is a fixed prefix, the shown title and the app link.
        String smsBody = "【来自晓城】" + infoTitle.getText().toString() + " http://appsite.example/app/";
        
        Uri uri = Uri.parse("smsto:");
        
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("sms_body", smsBody);
        intent.setType("vnd.android-dir/mms-sms");
        
        // This score request (type 4, top limit at index 4, task key at index 2) goes out before
        // the SMS screen opens, whether or not a message is then sent.
        HashMap map = new HashMap();
        map.put("customer_id", currentCustomer.getCid());
        map.put("score", LookupStrings.scoreType4);
        map.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
        map.put("type", AppConstants.SCORE_TASK_KEYS[2]);
        String url = "/Customer/produceScore";
        requestWithMap(1006, url, map);
        
        // Started with request code 1002, so any result comes back to this activity under that
        // code.
        startActivityForResult(intent, 1002);
    }
}
