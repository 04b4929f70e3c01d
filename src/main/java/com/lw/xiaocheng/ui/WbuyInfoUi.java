/*
 * Displays one post fetched by id, lets the user comment on it using an emoticon panel, and shares
 * it through WeChat, QQ or SMS. onCreate finds the views, builds the emoticon pages and their
 * indicator dots, then sends request 2057. onResult fills the title, text, contact, first
 * thumbnail and comment list from that answer. A successful comment answer (2056) appends a local
 * entry to comments, refreshes the adapter and clears the input. Posting a comment and sharing by
 * SMS also send score request 1006; the emoticon panel is hidden on back, on pause and after a
 * comment is posted.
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
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.model.Comment;
import com.lw.xiaocheng.model.WbuyCommentList;
import com.lw.xiaocheng.model.WbuyInfo;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DensityUtil;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.SmileyParser;
import com.lw.xiaocheng.util.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WbuyInfoUi extends BaseUiAuth
{
    private TextView topTitle;
    private ImageView backButton;
    ImageView optionButton;
    private TextView titleText;
    private TextView contentText;
    private TextView linkmanText;
    private ImageButton callButton;
    private ListView commentList;
    CommentListAdapter3 commentAdapter;
    private ImageView picImage;
    private TextView clickHint;
    private ImageView smileButton;
    private TextView addCommentButton;
    RelativeLayout smileControl;
    private ViewPager smilePager;
    LinearLayout pointsLayout;
    private ArrayList<View> faceViews;
    private View pointView;
    int smileSize;
    EditText commentEdit;
    String infoId;
    /**
     * Backing data for the comment rows; it is replaced wholesale by request 2057 when the post
     * has comments, and grows by one entry per successful 2056 answer.
     */
    LinkedList<WbuyCommentList> comments = new LinkedList<WbuyCommentList>();
    ArrayList<Object> pendingList = new ArrayList<Object>();
    /**
     * Set after the first thumbnail is loaded so a repeated 2057 answer does not load the picture
     * or rebind its click handler again.
     */
    private boolean picLoaded = false;
    /**
     * Returned to 0 on every outcome of request 2056: success, a non-200 status and an exception.
     */
    int sendStatus = 0;
    /**
     * Index of the emoticon page whose dot initPoints enables; 0 matches the setCurrentItem(0)
     * call in initSmileyPager.
     */
    int currentPage = 0;
    /**
     * Both QQ objects are static and recreated in each onCreate, so every instance of this screen
     * replaces them.
     */
    private static com.tencent.connect.auth.QQAuth tencent = null;
    static com.tencent.connect.share.QQShare qqShare = null;
    private AdapterView.OnItemClickListener smileItemClickListener = new SmileyItemClickListener4(this);
    private ViewPager.OnPageChangeListener pageChangeListener = new WbuyInfoPageListener(this);
    /**
     * A flag of 0 sends to a single chat; any other value posts to the timeline. The description
     * is the post text with emoticon codes removed, and the app icon is the thumbnail.
     */
    private void wechatShare(int flag)
    {
        LogUtils.d("WbuyInfoUi", "Enter wechatShare!");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lw.xiaocheng";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = titleText.getText().toString();
        msg.description = StringUtils.removeEmoticons(contentText.getText().toString());
        
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (flag == 0)
        {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        else
        {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        wxApi.sendReq(req);
    }
    /**
     * Must run after initSmileyPager, because it makes one dot per entry in faceViews (three pages
     * give three dots). Each dot is a 7 dp square with a 7 dp left margin.
     */
    private void initPoints()
    {
        for (int i = 0; i < faceViews.size(); i++)
        {
            pointView = new View(WbuyInfoUi.this);
            pointView.setBackgroundResource(R.drawable.point_selector);
            int wh = DensityUtil.dpToPx(WbuyInfoUi.this, 7);
            LayoutParams layoutParams = new LayoutParams(wh,wh);
            layoutParams.leftMargin = wh;
            pointView.setLayoutParams(layoutParams);
            // All dots start disabled so that only the current page's dot is enabled below.
            pointView.setEnabled(false);
            pointsLayout.addView(pointView);
        }
        // The selector drawable shows the enabled dot as the current one; currentPage 0 enables
        // the first.
        pointsLayout.getChildAt(currentPage).setEnabled(true);
    }
    @SuppressLint("HandlerLeak")
    Handler shareHandler = new ShareResultHandler4(this);
    @Override
    public void onResult(int requestCode, ResponseParser result)
    {
        super.onResult(requestCode, result);
        Integer responseStatus;
        switch (requestCode)
        {
            case 2056:
            {
                try
                {
                    responseStatus = Integer.valueOf(Integer.parseInt(result.getStatus()));
                    if (responseStatus == 200)
                    {
                        // A successful comment earns points: score type 3 with top limit index 3
                        // and task key index 1 go to the score endpoint as request 1006.
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("customer_id", currentCustomer.getCid());
                        map.put("score", LookupStrings.scoreType3);
                        map.put("toplimit", AppConstants.SCORE_TOP_LIMITS[3]);
                        map.put("type", AppConstants.SCORE_TASK_KEYS[1]);
                        requestWithMap(1006, "/Customer/produceScore", map);
                        // The server answer supplies only the new comment's id and modify time;
                        // content, author and post id are copied from local state, so the edit
                        // text must still hold the sent text here.
                        Comment comment = (Comment) result.getObject("Comment");
                        smileControl.setVisibility(View.GONE);
                        WbuyCommentList c = new WbuyCommentList();
                        c.setCommentid(comment.getId());
                        c.setContent(commentEdit.getText().toString());
                        c.setCustomerid(currentCustomer.getCid());
                        c.setInfoid(infoId);
                        c.setModifytime(comment.getModifytime());
                        c.setNick(currentCustomer.getNick());
                        // Added at the end, so the new comment appears after those loaded by
                        // request 2057.
                        comments.add(c);
                        // When the post had no comments, 2057 never created an adapter, so the
                        // first posted comment creates one here.
                        if (commentAdapter == null)
                        {
                            commentAdapter = new CommentListAdapter3(WbuyInfoUi.this, app);
                            commentList.setAdapter(commentAdapter);
                        }
                        commentAdapter.refresh();
                        // Cleared only after the text has been copied into the new entry above.
                        commentEdit.setText("");
                        sendStatus = 0;
                        InputMethodManager imm = (InputMethodManager) WbuyInfoUi.this
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getCurrentFocus can be null when nothing has focus; the keyboard is then
                        // left alone.
                        if (imm.isActive() && WbuyInfoUi.this.getCurrentFocus() != null)
                        {
                            imm.hideSoftInputFromWindow(WbuyInfoUi.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    else
                    {
                        sendStatus = 0;
                        showToast("发布失败");
                    }
                }
                catch (Exception e)
                {
                    // An exception from parsing or missing objects still resets sendStatus, but no
                    // message is shown.
                    sendStatus = 0;
                    e.printStackTrace();
                }
                break;
            }
            case 2057:
            {
                try
                {
                    responseStatus = Integer.parseInt(result.getStatus());
                    if (responseStatus == 200)
                    {
                        WbuyInfo info = (WbuyInfo) result.getObject("WbuyInfo");
                        titleText.setText(info.getTitle());
                        contentText.setText(info.getContent());
                        linkmanText.setText(info.getLinkman());
                        String linkTel = info.getLinktel();
                        // The phone number is bound at load time; each 2057 answer installs a new
                        // call listener.
                        callButton.setOnClickListener(new CallClickListener(this, linkTel));
                        String picPaths = info.getPicpaths();
                        // Only the first picture is shown as a thumbnail, and only once
                        if (picPaths != null && picPaths.length() > 0 && !picPaths.equals("") && !picLoaded)
                        {
                            // Only the first comma-separated entry becomes the thumbnail; for
                            // "a.jpg,b.jpg" the encrypted name is built from the site id plus
                            // "/a.jpg". The click listener receives the full list.
                            String[] picNums = picPaths.split(",");
                            String picNum = picNums[0];
                            AesEncryptor aesE = new AesEncryptor();
                            // The site id and file name are Base64-encoded, AES-encrypted and
                            // hex-encoded before being appended to the thumbnail URL.
                            String src = AesEncryptor.bytesToHex(aesE.encrypt(Base64Utils.encode(currentCustomer.getSiteid() + "/" + picNum)));
                            String imageUrl = "http://portal.example/pingquan/index.php?s=Api/Image/getThumb//filename/" + src;
                            picImage.setScaleType(ScaleType.CENTER);
                            // The hash of the encrypted name serves as the image cache key.
                            imageHelper.loadImage(picImage, imageUrl, -1, true, HashUtil.hash(src));
                            clickHint.setVisibility(View.VISIBLE);
                            picImage.setOnClickListener(new PhotoClickListener3(this, picPaths));
                            picLoaded = true;
                        }
                        // With a count of 0 the comments list and adapter are left as they were; a
                        // non-numeric count throws and skips the rest of this case.
                        if (Integer.parseInt(info.getCommentcount()) > 0)
                        {
                            ArrayList<WbuyCommentList> clist = result.getList("WbuyCommentList");
                            // Cleared first so a reload replaces earlier entries instead of
                            // duplicating them.
                            comments.clear();
                            for (WbuyCommentList c : clist)
                            {
                                comments.addLast(c);
                            }
                            commentAdapter = new CommentListAdapter3(WbuyInfoUi.this, app);
                            commentList.setAdapter(commentAdapter);
                        }
                    }
                    // A 203 status shows the server's message; other non-200 statuses are ignored
                    // silently.
                    if (responseStatus == 203)
                    {
                        showToast(result.getMessage());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
    @Override
    public void onShareWeChat(int scene)
    {
        super.onShareWeChat(scene);
        // The scene value is passed straight through as wechatShare's flag.
        this.wechatShare(scene);
    }
    @Override
    public void onPublishSimilar()
    {
        super.onPublishSimilar();
        this.openPage(WbuyUi.class);
    }
    @Override
    public void onShareQQ()
    {
        super.onShareQQ();
        // The share request is built on this thread from the current view text and then sent from
        // a new background thread by ShareRunnable2.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", titleText.getText().toString());
        String con = StringUtils.removeEmoticons(contentText.getText().toString());
        params.putString("summary", con);
        String targetUrl = "http://portal.example/app/";
        params.putString("targetUrl", targetUrl);
        String imageUrl = "http://portal.example/icon.png";
        params.putString("imageUrl", imageUrl);
        String appName = "晓城";
        params.putString("appName", appName);
        new Thread(new ShareRunnable2(this, params)).start();
    }
    @Override
    public void onShareSms()
    {
        super.onShareSms();
        // The SMS body holds only a fixed prefix, the post title and a link, not the post content.
        String text = "【来自晓城】" + titleText.getText().toString() + " http://portal.example/app/";
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("sms_body", text);
        intent.setType("vnd.android-dir/mms-sms");
        // Score type 4 is requested before the SMS app opens, so it is sent whether or not the
        // user sends the message.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("customer_id", currentCustomer.getCid());
        map.put("score", LookupStrings.scoreType4);
        map.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
        map.put("type", AppConstants.SCORE_TASK_KEYS[2]);
        requestWithMap(1006, "/Customer/produceScore", map);
        startActivityForResult(intent, 1002);
    }
    /**
     * Builds three emoticon pages, each a GridView filled from one pair of parallel id and text
     * arrays of SmileyParser. Each text array is indexed by the length of its id array, so it must
     * be at least as long.
     */
    public void initSmileyPager()
    {
        smileSize = DensityUtil.dpToPx(this, 24);
        smileControl = (RelativeLayout) findViewById(R.id.rl_smile_control);
        smilePager = (ViewPager) findViewById(R.id.viewpager);
        pointsLayout = (LinearLayout) findViewById(R.id.ll_points);
        faceViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        faceViews.add(inflater.inflate(R.layout.face_gv1, null));
        faceViews.add(inflater.inflate(R.layout.face_gv2, null));
        faceViews.add(inflater.inflate(R.layout.face_gv3, null));
        // Each grid item maps "smilename" to the emoticon text and "smileimg" to its drawable id,
        // bound to the matching views in the smileitem layout.
        String[] from = {"smilename", "smileimg"};
        int[] to = {R.id.smilename, R.id.smileimg};
        SmileyParser parser = new SmileyParser(app);
        int[] smileRsOne = parser.smileIdsGroupOne;
        int[] smileRsTwo = parser.smileIdsGroupTwo;
        int[] smileRsThree = parser.smileIdsGroupThree;
        String[] smileTxtOne = parser.smileTextsGroupOne;
        String[] smileTxtTwo = parser.smileTextsGroupTwo;
        String[] smileTxtThree = parser.smileTextsGroupThree;
        GridView face_gv1 = (GridView) faceViews.get(0).findViewById(R.id.face_gv1);
        List<Map<String, Object>> listOne = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < smileRsOne.length; i++)
        {
            Map<String, Object> listItem = new HashMap<String, Object>();
            listItem.put(from[0], smileTxtOne[i]);
            listItem.put(from[1], smileRsOne[i]);
            listOne.add(listItem);
        }
        SimpleAdapter simpleAdapterOne = new SimpleAdapter(this, listOne, R.layout.smileitem, from, to);
        face_gv1.setAdapter(simpleAdapterOne);
        // All three grids share one click listener, so it must handle items from any page.
        face_gv1.setOnItemClickListener(smileItemClickListener);
        GridView face_gv2 = (GridView) faceViews.get(1).findViewById(R.id.face_gv2);
        List<Map<String, Object>> listTwo = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < smileRsTwo.length; i++)
        {
            Map<String, Object> listItem = new HashMap<String, Object>();
            listItem.put(from[0], smileTxtTwo[i]);
            listItem.put(from[1], smileRsTwo[i]);
            listTwo.add(listItem);
        }
        SimpleAdapter simpleAdapterTwo = new SimpleAdapter(this, listTwo, R.layout.smileitem, from, to);
        face_gv2.setAdapter(simpleAdapterTwo);
        face_gv2.setOnItemClickListener(smileItemClickListener);
        GridView face_gv3 = (GridView) faceViews.get(2).findViewById(R.id.face_gv3);
        List<Map<String, Object>> listThree = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < smileRsThree.length; i++)
        {
            Map<String, Object> listItem = new HashMap<String, Object>();
            listItem.put(from[0], smileTxtThree[i]);
            listItem.put(from[1], smileRsThree[i]);
            listThree.add(listItem);
        }
        SimpleAdapter simpleAdapterThree = new SimpleAdapter(this, listThree, R.layout.smileitem, from, to);
        face_gv3.setAdapter(simpleAdapterThree);
        face_gv3.setOnItemClickListener(smileItemClickListener);
        // The page listener is set before setCurrentItem(0), and the dots that track pages are
        // added later by initPoints.
        WbuyInfoPagerAdapter vpAdapter = new WbuyInfoPagerAdapter(this, faceViews);
        smilePager.setAdapter(vpAdapter);
        smilePager.setOnPageChangeListener(pageChangeListener);
        smilePager.setCurrentItem(0);
    }
    /**
     * Closes the emoticon panel, then hides the keyboard only when a view has focus, since the
     * window token comes from that view.
     */
    public void hideInput()
    {
        if (smileControl.getVisibility() == View.VISIBLE)
        {
            smileControl.setVisibility(View.GONE);
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = this.getCurrentFocus();
        if (imm.isActive() && focus != null)
        {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
    /**
     * Sets up the views before the smiley pages and dots, because initSmileyPager and initPoints use the
     * views found here. The post load request is sent last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wbuyinfo);
        topTitle = (TextView) findViewById(R.id.txt_top_infotitle);
        topTitle.setText("值得买");
        backButton = (ImageView) findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new WbuyInfoClickListener(this));
        optionButton = (ImageView) findViewById(R.id.main_top_option);
        optionButton.setOnClickListener(new SharePopupClickListener(this));
        titleText = (TextView) findViewById(R.id.txt_wbuyInfoTitle);
        contentText = (TextView) findViewById(R.id.txt_wbuyInfoContent);
        linkmanText = (TextView) findViewById(R.id.txt_wbuyInfoLinkman);
        callButton = (ImageButton) findViewById(R.id.imgbtn_callLinkTel);
        commentList = (ListView) findViewById(R.id.commentList);
        picImage = (ImageView) findViewById(R.id.iv_image);
        clickHint = (TextView) findViewById(R.id.tv_dianji);
        // The QQ auth and share objects must exist before onShareQQ runs.
        tencent = com.tencent.connect.auth.QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        qqShare = new com.tencent.connect.share.QQShare(WbuyInfoUi.this, tencent.getQQToken());
        smileButton = (ImageView) findViewById(R.id.iv_biaoqing);
        commentEdit = (EditText) findViewById(R.id.etxt_commentCon);
        commentEdit.setOnTouchListener(new WbuyInfoTouchListener(this));
        initSmileyPager();
        initPoints();
        addCommentButton = (TextView) findViewById(R.id.btn_addComment);
        smileButton.setOnClickListener(new EmojiToggleClickListener2(this));
        addCommentButton.setOnClickListener(new CommentSubmitClickListener2(this));
        // The launching intent must carry extras with an "infoId" string; without extras getExtras
        // returns null and this line throws.
        infoId = getIntent().getExtras().getString("infoId");
        HashMap<String, Object> map = new HashMap<String, Object>();
        String url = currentCustomer.getSurl();
        String siteId = currentCustomer.getSiteid();
        // The site id is sent encrypted
        AesEncryptor aesE = new AesEncryptor();
        // If encryption fails param1 stays null, and the request is still sent with a null
        // site_id.
        String param1 = null;
        try
        {
            param1 = AesEncryptor.bytesToHex(aesE.encrypt(Base64Utils.encode(siteId)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        map.put("site_id", param1);
        map.put("id", infoId);
        // Sent to the customer's own site URL instead of the default base URL; the answer arrives
        // in onResult as case 2057.
        requestWithParams(2057, "/Wbuy/getInfoById", url, map);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean b;
        // Back with the emoticon panel open only closes the panel; super.onKeyDown is skipped, so
        // the default back handling does not run for this press.
        if (keyCode == KeyEvent.KEYCODE_BACK && smileControl.getVisibility() == View.VISIBLE)
        {
            smileControl.setVisibility(View.GONE);
            b = false;
        }
        else
        {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }
    @Override
    public void onStart()
    {
        super.onStart();
    }
    @Override
    public void onPause()
    {
        // The keyboard and emoticon panel are hidden before the activity loses the foreground.
        this.hideInput();
        super.onPause();
    }
}
