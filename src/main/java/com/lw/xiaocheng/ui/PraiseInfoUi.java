/*
 * Shows one like-collecting campaign, fetched by the id in the intent extras, and lets the user
 * sign up, ask friends for likes, and share it by WeChat, QQ or SMS. onCreate binds the views,
 * creates the QQ share client and the image pager, then loadData sends request 2100. onResult
 * fills the labels from the 2100 reply, picks the action button's text and listener, builds one
 * pager page per picture path and swaps the player list. Replies with ids 2101 and 2102 update the
 * button and the list afterwards. The three share methods build the same summary from target,
 * praiseInfo and players, so player-specific text appears only after a successful 2100 reply.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.list.MyPageAdapter;
import com.lw.xiaocheng.model.PraiseInfo;
import com.lw.xiaocheng.model.PraisePlayerList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.DensityUtil;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.StringUtils;
import com.lw.xiaocheng.view.AlertDialogView;
import com.lw.xiaocheng.view.ShareDialog;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 点赞详情
 */
public class PraiseInfoUi extends BaseUiAuth {

	/**
	 * Campaign id read from the "infoId" extra and sent as "id" in request 2100.
	 */
	private String infoId;
	private TextView titleText;
	private ImageView backButton;
	private TextView nameText;
	private TextView desText;
	private TextView playerNumView;
	private TextView prizeNumView;
	private TextView praiseNumView;
	private TextView typeView;
	private TextView betterView;
	private TextView startTimeView;
	private TextView endTimeView;
	private TextView linkmanView;
	private TextView addressView;
	/**
	 * Shows the picture counter as "current/total"; it is made visible only when the campaign has
	 * pictures.
	 */
	TextView viewNum;
	private ImageButton callButton;

	private Button actionButton;
	private ListView playerList;

	/**
	 * Rebuilt and set again on playerList each time new player data arrives.
	 */
	PraisePlayerAdapter playerAdapter;
	/**
	 * Static, so each onCreate replaces the client shared by every instance of this screen.
	 */
	static com.tencent.connect.share.QQShare tencentApi = null;
	private static com.tencent.connect.auth.QQAuth tencentInstance = null;

	/**
	 * Raw list of PraisePlayerList items that is replaced, not merged, when a reply brings a
	 * non-empty list; the share methods search it by player id for a nickname.
	 */
	ArrayList players = new ArrayList();

	/**
	 * Stays null until the first 200 reply to request 2100; the share methods check for that.
	 */
	PraiseInfo praiseInfo;
	String praiseId;
	/**
	 * Prize text from getBiaodi, used in the button text and in every share summary.
	 */
	private String target;
	private String buttonText = "报名";

	private ViewPager viewPager;
	private LinearLayout.LayoutParams pageLayoutParams;
	/**
	 * Holds one ImageView per picture path, filled once and handed to MyPageAdapter.
	 */
	private ArrayList picViews = null;
	private MyPageAdapter pageAdapter;
	private String[] picPaths;
	int picCount;
	/**
	 * One-based counter shown in viewNum, so it starts at 1 while the pager starts at item 0.
	 */
	int currentPage = 1;
	View view = null;
	/**
	 * Keeps a repeated 2100 reply from adding the same pages to the pager a second time.
	 */
	private boolean picsLoaded = false;

	/**
	 * 1 means one like per person per day; any other value means one like per person.
	 */
	private Integer praiseType;
	private String typeText;

	/**
	 * 1 marks a premium campaign open only to users with a bound phone number; any other value
	 * clears the label.
	 */
	private Integer isBetter;
	private String betterText;

	ImageView optionButton;

	/**
	 * Taken from the "push" extra; it decides where the back key leads.
	 */
	boolean fromPush = false;

	/**
	 * Must run before the 2100 reply is handled, because onResult uses viewPager, viewNum,
	 * picViews and pageLayoutParams.
	 */
	public void initImagePager() {

		picViews = new ArrayList();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewNum = (TextView) findViewById(R.id.txt_viewNum);
		pageLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
	}

	/**
	 * Builds the thumbnail address as site id plus "/" plus path, Base64-encodes it, AES-encrypts
	 * it, hex-encodes the bytes and appends them to the thumbnail endpoint; a hash of the hex
	 * string goes to the image helper. Any exception is printed and the view is left without an
	 * image.
	 */
	private void loadImage(ImageView imageView, String path) {
		try {
			AesEncryptor aesEncrptor = new AesEncryptor();
			String picurl = currentCustomer.getSiteid() + "/" + path;
			String encodedPicurl = AesEncryptor.bytesToHex(aesEncrptor
					.encrypt(Base64Utils.encode(picurl)));
			String imageurl = "http://portal.example/pingquan/index.php?s=Api/Image/getThumb//filename/"
					+ encodedPicurl;
			imageHelper.loadImage(imageView, imageurl, -1, true,
					HashUtil.hash(encodedPicurl));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Registered on the pager only when pictures are built; it keeps the page counter in step.
	 */
	private android.support.v4.view.ViewPager.OnPageChangeListener pageChangeListener = new PraiseInfoPageChangeListener(
			this);

	View.OnClickListener praiseListener = new PraiseShareClickListener(this);
	View.OnClickListener signUpListener = new PraiseSubmitClickListener(this);

	@SuppressLint("HandlerLeak")
	Handler handler = new PraiseShareResultHandler(this);

	/**
	 * Layout and views come first, then listeners, the QQ client and the pager; loadData runs last
	 * because its reply writes to all of them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.praiseinfo);

		titleText = (TextView) findViewById(R.id.txt_top_infotitle);
		titleText.setText("点赞");

		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new PraiseBackClickListener(this));

		optionButton = (ImageView) findViewById(R.id.main_top_option);
		optionButton.setOnClickListener(new PraiseDialogShareClickListener(this));

		nameText = (TextView) findViewById(R.id.txt_praiseInfoName);
		desText = (TextView) findViewById(R.id.txt_praiseInfoDes);
		playerNumView = (TextView) findViewById(R.id.txt_praiseInfoPlayerNum);
		praiseNumView = (TextView) findViewById(R.id.txt_praiseInfopraiseNum);
		prizeNumView = (TextView) findViewById(R.id.txt_praiseInfoprizeNum);
		typeView = (TextView) findViewById(R.id.txt_praiseInfoType);
		betterView = (TextView) findViewById(R.id.txt_praiseInfoIsBetter);
		startTimeView = (TextView) findViewById(R.id.txt_praiseInfoStarttime);
		endTimeView = (TextView) findViewById(R.id.txt_praiseInfoEndtime);
		linkmanView = (TextView) findViewById(R.id.txt_praiseInfoLinkman);
		addressView = (TextView) findViewById(R.id.txt_praiseInfoAddress);

		playerList = (ListView) findViewById(R.id.playerList);
		playerList.setItemsCanFocus(false);
		// Needs playerList to be found first, since the empty view is added to that list's parent.
		addEmptyView(playerList, "目前还没有选手，赶快报名抢第一宝座吧！！！");

		actionButton = (Button) findViewById(R.id.btn_praise);
		callButton = (ImageButton) findViewById(R.id.imgbtn_callLinkTel);

		// The QQ auth instance uses the application context, and the share client is built from
		// its token.
		tencentInstance = com.tencent.connect.auth.QQAuth.createInstance("YOUR_QQ_APP_ID",
				getApplicationContext());
		tencentApi = new com.tencent.connect.share.QQShare(this, tencentInstance.getQQToken());
		
		initImagePager();

		loadData();
	}

	/**
	 * Creates a hidden, centred TextView 81dp tall, adds it to the list's parent and registers it
	 * as the list's empty view, so the ListView shows it whenever the adapter is empty. The parent
	 * must be a ViewGroup for the cast to succeed.
	 */
	public void addEmptyView(ListView listView, String emptyStr) {
		TextView teView = new TextView(this);
		teView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				DensityUtil.dpToPx(this, 81.0F)));
		teView.setText(emptyStr);
		teView.setGravity(android.view.Gravity.CENTER);
		teView.setVisibility(View.GONE);
		((ViewGroup) listView.getParent()).addView(teView);
		listView.setEmptyView(teView);

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Expects the intent to carry extras with "infoId". The site id is Base64-encoded,
	 * AES-encrypted and hex-encoded before it is sent as site_id, together with the campaign id
	 * and the customer id; the reply arrives in onResult as 2100.
	 */
	private void loadData() {
		Bundle bundle = PraiseInfoUi.this.getIntent().getExtras();
		infoId = bundle.getString("infoId");
		fromPush = bundle.getBoolean("push", false);

		HashMap params = new HashMap();
		String surl = currentCustomer.getSurl();

		String siteId = currentCustomer.getSiteid();
		AesEncryptor aesEncrptor = new AesEncryptor();
		String encodedSiteId = null;
		try {
			encodedSiteId = AesEncryptor.bytesToHex(aesEncrptor.encrypt(Base64Utils.encode(siteId)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("site_id", encodedSiteId);
		params.put("id", infoId);
		params.put("customerid", currentCustomer.getCid());

		requestWithParams(2100, "/Praise/getInfoById", surl, params);
	}

	/**
	 * In each case the status string is parsed first; any exception from parsing or from a missing
	 * field is printed, and the rest of that case is skipped, leaving the views as they were.
	 */
	@Override
	public void onResult(int requestId, ResponseParser responseParser) {
		super.onResult(requestId, responseParser);
		switch (requestId) {
		case 2100:
			try {
				Integer status = Integer.parseInt(responseParser.getStatus());
				// Status 200 fills the screen; 203 only shows the server's message as a toast.
				if (status == 200) {
					praiseInfo = (PraiseInfo) responseParser
							.getObject("PraiseInfo");

					nameText.setText(praiseInfo.getName());
					desText.setText(praiseInfo.getDes());
					target = praiseInfo.getBiaodi();
					praiseId = praiseInfo.getPraiseid();
					playerNumView.setText("限" + praiseInfo.getPlayernum()
							+ "人报名");
					praiseNumView.setText("积攒" + praiseInfo.getPraisenum()
							+ "个赞即可领取奖品");
					prizeNumView.setText("共有" + praiseInfo.getPrizenum()
							+ "个奖品");

					// Integer.parseInt throws on a null or non-numeric value, which ends this case
					// through the catch below.
					praiseType = Integer.parseInt(praiseInfo.getPraisetype());
					typeText = "每人限点赞一次";
					if (praiseType == 1) {
						typeText = "每天每人限点赞一次";
					}
					typeView.setText(typeText);

					isBetter = Integer.parseInt(praiseInfo.getIsbetter());
					betterText = "";
					if (isBetter == 1) {
						betterText = "精品活动，仅限绑定手机号用户参与";
					}
					betterView.setText(betterText);

					// The start time is shown with hours and minutes, the end time as a date only.
					startTimeView.setText(DateUtils.formatTimestamp(
							praiseInfo.getStarttime(), "yyyy.MM.dd.HH:mm"));
					endTimeView.setText(DateUtils.formatTimestamp(
							praiseInfo.getEndtime(), "yyyy.MM.dd"));
					linkmanView.setText(praiseInfo.getLinkman());
					addressView.setText(praiseInfo.getAddress());

					final String linktel = praiseInfo.getLinktel();
					callButton.setOnClickListener(new CallClickListener(
							this, linktel));

					// Both times come from the server reply, so the comparison does not depend on
					// the device clock.
					int starttime = Integer.parseInt(praiseInfo.getStarttime());
					int nowtime = Integer.parseInt(praiseInfo.getNowtime());

					// Before the start the button gets the finished background and no listener.
					// Later, if the campaign is not over, the sign-up listener goes on only when
					// the user has no player id and the places are not all taken; otherwise the
					// praise listener goes on. For example, playernum 50, playercount 50 and
					// playerid 0 means the campaign is full, so the praise branch runs. If the
					// campaign is over, the button gets the finished background.
					if (nowtime < starttime) {
						buttonText = target + "  活动未开始";
						actionButton
								.setBackgroundResource(R.drawable.bt_lingqu_finish);
					} else {
						int isover = Integer.parseInt(praiseInfo.getIsover());
						if (isover == 0) {
							if ((Integer.parseInt(praiseInfo.getPlayerid()) <= 0)
									&& (Integer.parseInt(praiseInfo
											.getPlayernum()) != Integer
											.parseInt(praiseInfo
													.getPlayercount()))) {

								buttonText = target + "  报名";
								actionButton.setText(buttonText);
								actionButton.setOnClickListener(signUpListener);
							} else {
								buttonText = "请好友点赞,赢 " + target;
								actionButton.setText(buttonText);
								actionButton.setOnClickListener(praiseListener);
							}
						} else {
							buttonText = target + "  活动已结束";
							actionButton
									.setBackgroundResource(R.drawable.bt_lingqu_finish);
						}
					}
					// Sets the text for every branch, including the not-started and ended ones,
					// which only set buttonText.
					actionButton.setText(buttonText);

					String picpaths = praiseInfo.getPicpaths();
					// Picture paths are comma separated: "a.jpg,b.jpg" gives two pages and the
					// counter "1/2". Each page's click listener gets the whole path string and its
					// own index.
					if (picpaths != null && picpaths.length() > 0
							&& !picpaths.equals("") && !picsLoaded) {
						picPaths = picpaths.split(",");
						picCount = picPaths.length;
						viewPager.setVisibility(View.VISIBLE);
						viewNum.setVisibility(View.VISIBLE);
						for (int i = 0; i < picCount; i++) {
							final ImageView imageView = new ImageView(this);
							imageView.setLayoutParams(pageLayoutParams);
							imageView
									.setScaleType(ImageView.ScaleType.CENTER_CROP);
							imageView.setOnClickListener(new PraisePhotoClickListener(
									this, picpaths, i));
							loadImage(imageView, picPaths[i]);
							picViews.add(imageView);
						}
						pageAdapter = new MyPageAdapter(picViews);
						viewPager.setAdapter(pageAdapter);
						viewPager.setOnPageChangeListener(pageChangeListener);
						viewPager.setCurrentItem(0);
						viewNum.setText(currentPage + "/" + picCount);
						picsLoaded = true;
					}

					// The list is replaced only when the server counts players; with zero, the
					// adapter is left unset and the empty view shows.
					if (Integer.parseInt(praiseInfo.getPlayercount()) > 0) {

						players.clear();
						players = responseParser
								.getList("PraisePlayerList");
						playerAdapter = new PraisePlayerAdapter(this, app);
						playerList.setAdapter(playerAdapter);
					}
				}
				if (status == 203) {
					showToast(responseParser.getMessage());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		// On a 200 reply to 2101, the new player id is stored in praiseInfo so the share texts can
		// name it, the button switches to the praise listener, and a dialog shows the player
		// number. On 216 the button changes the same way but the list is not touched and the
		// server's message is shown. Any other status only shows a toast.
		case 2101:
			try {
				Integer status = Integer.parseInt(responseParser.getStatus());
				String message = responseParser.getMessage();
				if (status == 200) {
					PraiseInfo playerInfo = (PraiseInfo) responseParser
							.getObject("PraiseInfo");
					praiseInfo.setPlayerid(playerInfo.getPlayerid().toString());
					buttonText = "请好友点赞,赢 " + target;
					actionButton.setText(buttonText);
					actionButton.setOnClickListener(null);
					actionButton.setOnClickListener(praiseListener);
					
					ArrayList temp = responseParser.getList("PraisePlayerList");

					// An empty returned list keeps the current players rather than clearing them.
					if (temp.size() > 0) {

						players.clear();
						players = temp;
					}

					playerAdapter = new PraisePlayerAdapter(this, app);
					playerList.setAdapter(playerAdapter);
					playerAdapter.refresh();
					
					showDialog("报名成功，您成为第" + playerInfo.getPlayerid()
							+ "号选手！", "请好友为自己点赞");

				} else if (status == 216) {
					PraiseInfo playerInfo = (PraiseInfo) responseParser
							.getObject("PraiseInfo");
					praiseInfo.setPlayerid(playerInfo.getPlayerid().toString());
					buttonText = "请好友点赞,赢 " + target;
					actionButton.setText(buttonText);
					actionButton.setOnClickListener(null);
					actionButton.setOnClickListener(praiseListener);
					
					showDialog(message, "请好友为自己点赞");

				} else {
					showToast(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		// On a 200 reply to 2102, the players are replaced when the list is non-empty, the list is
		// rebuilt and a congratulation dialog opens; any other status shows the server's message
		// in the same dialog.
		case 2102:
			try {
				Integer status = Integer.parseInt(responseParser.getStatus());
				String message = responseParser.getMessage();
				if (status == 200) {
					ArrayList temp = responseParser.getList("PraisePlayerList");

					if (temp.size() > 0) {

						players.clear();
						players = temp;
					}
					
					playerAdapter = new PraisePlayerAdapter(this, app);
					playerList.setAdapter(playerAdapter);
					playerAdapter.refresh();

					showDialog("恭喜您,点赞成功!", "请好友为选手点赞");

				} else {
					showDialog(message, "请好友为选手点赞");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		default:
			break;
		}
	}

	/**
	 * The callback is attached after show(), and it receives the dialog so it can act on it.
	 */
	public void showBindPhoneDialog() {
		AlertDialogView alertDialog = new AlertDialogView(this,
				"绑定手机号后才可以参加活动", "是否现在就去绑定?", "是", "否");
		alertDialog.show();
		alertDialog.setCallback(new PraiseLoginDialogListener(this,
				alertDialog));
	}

	/**
	 * Returns true without inflating anything, so the options menu has no items.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * The back key is always consumed; every other key returns false without reaching the
	 * superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!fromPush) {
				closeSelf();
			} else {
				// Opened from a push, back opens MainActivityUi with these extras and finishes
				// this screen instead of only closing it.
				Bundle bundlePage = new Bundle();
				bundlePage.putInt("uitype", 2);
				bundlePage.putInt("businesstype", 1);
				openPageAndFinish(MainActivityUi.class, bundlePage);
			}
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * The dialog cannot be dismissed by touching outside it, and its buttons report to
	 * PraiseShareDialogListener.
	 */
	void showDialog(String title, String message) {

		ShareDialog shareDialog = new ShareDialog(PraiseInfoUi.this,
				title, message, new PraiseShareDialogListener(this));
		shareDialog.setCanceledOnTouchOutside(false);
		shareDialog.show();
	}
	
	/**
	 * The parameter target chooses the WeChat scene and hides the field, which is why the prize
	 * text is read through this.target.
	 */
	private void shareWeixin(int target) {
		StringBuffer bufferTitle = new StringBuffer();
		bufferTitle.append("赢 " + this.target);

		String playerId;
		String playerTitle;
		if (praiseInfo != null) {
			playerId = praiseInfo.getPlayerid();
			// A player id of "0" means the user has not signed up, so a generic line asking for
			// likes is used. Otherwise the nickname is looked up in players: for id "7" with a
			// matching entry, the text names player 7 and adds the nickname in brackets.
			if(!"0".equals(playerId)){
				String playerNick = null;
				if(players != null){
					for(int i = 0; i < players.size(); i++){
						if(playerId.equals(((PraisePlayerList)players.get(i)).getPlayerid())){
							playerNick = ((PraisePlayerList)players.get(i)).getNick();
							break;
						}						
					}
				}
				
				if(playerNick != null){
					playerTitle = "请为第" + playerId + "号选手(" + playerNick + ")点赞";
				}else{
					playerTitle = "请为第" + playerId + "号选手点赞";
				}				
			}else{
				playerTitle = "请为选手点赞";
			}	
			bufferTitle.append("\n");
			bufferTitle.append(playerTitle);	
		}		

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lw.xiaocheng";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = nameText.getText().toString();
        // Emoticons are stripped from the summary before it is sent.
        msg.description = StringUtils.removeEmoticons(bufferTitle.toString());
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		msg.setThumbImage(thumb);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds gives each share request its own transaction id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		
		// A value of 0 sends to a single chat; any other value posts to the timeline.
		if (target == 0) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		} else {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		}
		
		wxApi.sendReq(req);
	}

	/**
	 * Builds the QQ share bundle with the same summary as shareWeixin and hands it to
	 * PraiseShareTask on a new thread, so the share call runs off the UI thread.
	 */
	private void shareQQ() {

		StringBuffer bufferTitle = new StringBuffer();
		bufferTitle.append("赢 " + target);
		Bundle bundle = new Bundle();
		bundle.putInt("req_type", 1);
		bundle.putString("title", nameText.getText()
				.toString());
		
		String playerId;
		String playerTitle;
		if (praiseInfo != null) {
			playerId = praiseInfo.getPlayerid();
			if(!"0".equals(playerId)){
				String playerNick = null;
				if(players != null){
					for(int i = 0; i < players.size(); i++){
						if(playerId.equals(((PraisePlayerList)players.get(i)).getPlayerid())){
							playerNick = ((PraisePlayerList)players.get(i)).getNick();
							break;
						}						
					}
				}
				
				if(playerNick != null){
					playerTitle = "请为第" + playerId + "号选手(" + playerNick + ")点赞";
				}else{
					playerTitle = "请为第" + playerId + "号选手点赞";
				}				
			}else{
				playerTitle = "请为选手点赞";
			}	
			bufferTitle.append("\n");
			bufferTitle.append(playerTitle);
		}
		
		bundle.putString("summary",
				StringUtils.removeEmoticons(bufferTitle.toString()));
		bundle.putString("targetUrl",
				"http://portal.example/app/");
		bundle.putString("imageUrl",
				"http://portal.example/icon.png");
		
		bundle.putString("appName", "晓城");
		
		new Thread(new PraiseShareTask(this, bundle)).start();
	}

	/**
	 * Writes the campaign name, summary and link into the body of an SMS compose intent. A score
	 * request with id 1006 is sent before the compose screen opens with request code 1002.
	 */
	private void shareSms() {

		StringBuffer bufferTitle = new StringBuffer();
		bufferTitle.append("赢 " + target);
		String playerId;
		String playerTitle;
		if (praiseInfo != null) {
			playerId = praiseInfo.getPlayerid();
			if(!"0".equals(playerId)){
				String playerNick = null;
				if(players != null){
					for(int i = 0; i < players.size(); i++){
						if(playerId.equals(((PraisePlayerList)players.get(i)).getPlayerid())){
							playerNick = ((PraisePlayerList)players.get(i)).getNick();
							break;
						}						
					}
				}
				
				if(playerNick != null){
					playerTitle = "请为第" + playerId + "号选手(" + playerNick + ")点赞";
				}else{
					playerTitle = "请为第" + playerId + "号选手点赞";
				}				
			}else{
				playerTitle = "请为选手点赞";
			}		
			bufferTitle.append("\n");
			bufferTitle.append(playerTitle);
		}
		String smsBody = "【来自晓城】"
				+ nameText.getText().toString()
				+ " "
				+ bufferTitle.toString()
				+ " http://portal.example/app/";
		Uri smsToUri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
		intent.putExtra("sms_body", smsBody);
		intent.setType("vnd.android-dir/mms-sms");

		HashMap params = new HashMap();
		params.put("customer_id", currentCustomer.getCid());
		params.put("score", LookupStrings.scoreType4);
		params.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
		params.put("type", AppConstants.SCORE_TASK_KEYS[2]);
		requestWithMap(1006, "/Customer/produceScore", params);

		startActivityForResult(intent, 1002);

	}

	/**
	 * Routes the base class's QQ share callback to shareQQ.
	 */
	@Override
	public void onShareQQ() {
		shareQQ();
	}

	@Override
	public void onShareWeChat(int scene) {
		super.onShareWeChat(scene);
		// The scene is passed on as the share target, so 0 picks a chat and any other value the
		// timeline.
		shareWeixin(scene);
	}

	/**
	 * Routes the base class's SMS share callback to shareSms.
	 */
	@Override
	public void onShareSms() {
		shareSms();
	}

}
