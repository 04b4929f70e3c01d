/*
 * Screen for writing and publishing a post in a module: the user types a title and content, can
 * insert smileys from a three-page grid pager, and attaches photos kept in the shared
 * PendingPhotos list. onCreate builds the top bar, then the smiley pager, then its page dots,
 * since initPoints reads the viewPages that initSmileViews fills. Publishing is answered in
 * onResult: a successful 2001 reply sends a score request and one upload per photo thumbnail. Each
 * 2006 upload reply is checked until its count equals the number of pending photos, at which point
 * the temp images are cleared and the module list opens.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.base.PublishBaseUi;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.Pubmod;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DensityUtil;
import com.lw.xiaocheng.util.ImageFileUtils;
import com.lw.xiaocheng.util.PendingPhotos;
import com.lw.xiaocheng.util.SmileyParser;
import com.lw.xiaocheng.util.ThumbnailHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模块内容发布
 */
public class ModuleUi extends PublishBaseUi {

	TextView titleText;
	private TextView publishCancelButton;
	private TextView publishButton;

	private RelativeLayout titleBar;
	ImageView titleIndicator;
	EditText titleInput;

	EditText contentInput;
	ImageView emojiButton;
	private ImageView picButton;

	GridView photoGrid;
	PhotoGridAdapter photoAdapter;
	/**
	 * Reset to 0 when a 2001 reply succeeds, is rejected or fails to parse.
	 */
	int sendStatus = 0;

	RelativeLayout smilePanel;
	private ViewPager smilePager;
	LinearLayout pointsLayout;
	private View dotView;
	private ArrayList viewPages;
	String moduleName;
	/**
	 * Index of the smiley page whose dot starts enabled; initPoints reads it, starting at 0.
	 */
	int currentPage = 0;

	/**
	 * Set only by mapTypeIndex; it keeps its last value when no module name matches.
	 */
	private String blogType = "";
	String blogTypeId = "";
	/**
	 * Smiley size in pixels, 21 dp converted by DensityUtil in initSmileViews.
	 */
	int faceSize;

	/**
	 * This single listener instance is shared by all three smiley grids.
	 */
	private AdapterView.OnItemClickListener smileItemClickListener = new SmileItemClickListener(this);

	private ViewPager.OnPageChangeListener pageChangeListener = new ModulePageChangeListener(this);

	/**
	 * 初始化小圆点标识
	 */
	private void initPoints() {
		// One dot per smiley page, each 7 dp square with a 7 dp left margin, all disabled at first
		// so the selector drawable can show the current one differently.
		for (int i = 0; i < viewPages.size(); i++) {
			dotView = new View(ModuleUi.this);
			dotView.setBackgroundResource(R.drawable.point_selector);
			int width = DensityUtil.dpToPx(ModuleUi.this, 7);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
			params.leftMargin = width;
			dotView.setLayoutParams(params);
			dotView.setEnabled(false);

			pointsLayout.addView(dotView);
		}

		// Enables the dot of the current page; with currentPage at 0 that is the first dot.
		pointsLayout.getChildAt(currentPage).setEnabled(true);
	}

	@Override
	public void onResult(int requestId, ResponseParser response) {
		// The base class handles the response first, before this screen's own cases.
		super.onResult(requestId, response);
		switch (requestId) {
		case 2001:
			try {
				// The status arrives as a string; a non-numeric value throws and lands in the
				// catch, which hides the loading state and resets sendStatus.
				Integer statusCode = Integer.valueOf(Integer.parseInt(response.getStatus()));
				if (statusCode.intValue() == 200) {
					HashMap<String, String> scoreParams = new HashMap<String, String>();
					scoreParams.put("customer_id", this.currentCustomer.getCid());
					scoreParams.put("score", LookupStrings.scoreType2);
					scoreParams.put("toplimit", AppConstants.SCORE_TOP_LIMITS[2]);
					scoreParams.put("type", AppConstants.SCORE_TASK_KEYS[0]);
					// The score request is sent before the inputs are cleared; its 1006 reply is
					// not handled in this switch.
					requestWithMap(1006, "/Customer/produceScore", scoreParams);
					this.sendStatus = 0;
					this.titleInput.setText("");
					this.contentInput.setText("");
					if (PendingPhotos.paths.size() > 0) {
						List<String> list = new ArrayList<String>();
						// Thumbnails are written into the temp folder and uploaded in place of the
						// original photos.
						list = ThumbnailHelper.createThumbnails(PendingPhotos.paths, "/sdcard/xiaocheng/tempimg/");
						final String url = this.currentCustomer.getSurl();
						// The post id and creation date from the reply tie each uploaded picture
						// to this post.
						Pubmod pModule = (Pubmod) response.getObject("Pubmod");
						final String art_id = pModule.getId();
						final String subname = pModule.getCdate();
						// snum numbers the uploads from 1 in list order, e.g. three thumbnails
						// send 1, 2 and 3.
						int i = 1;
						for (String imgPath : list) {
							Map<String, String> imgParams = new HashMap<String, String>();
							String site_id = this.currentCustomer.getSiteid();
							String encodeSiteid = null;
							AesEncryptor encryptor = new AesEncryptor();
							try {
								// 站点id先Base64编码，再加密转为十六进制
								encodeSiteid = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(site_id)));
							} catch (Exception e) {
								e.printStackTrace();
							}
							// If encryption throws, the stack trace is printed and site_id is sent
							// as null.
							imgParams.put("site_id", encodeSiteid);
							imgParams.put("blogid", art_id);
							imgParams.put("subname", subname);
							imgParams.put("filePath", imgPath);
							imgParams.put("snum", Integer.toString(i));
							// Each upload goes to the customer's own server URL with the flag set,
							// and is answered under id 2006, handled below.
							requestWithParamsFlag(2006, "/Blog/uploadPic",
									url, Boolean.valueOf(true), imgParams);
							i++;
						}
					} else {
						// Without photos the post is finished at once and the list screen opens
						// for the same blog type.
						hideLoading();
						Bundle data = new Bundle();
						data.putString("blogtypeid", this.blogTypeId);
						openPageAndFinish(ModuleListUi.class, data);
					}
				} else {
					hideLoading();
					sendStatus = 0;
					showToast("发布失败");
				}
			} catch (Exception e) {
				hideLoading();
				sendStatus = 0;
				e.printStackTrace();
			}
			break;
		case 2006:
			try {
				Integer statusCode = Integer.parseInt(response.getStatus());
				// Any non-200 upload reply shows the failure toast and leaves the screen open.
				if (statusCode != 200) {
					hideLoading();
					showToast("发布失败");
					break;
				}
				// The reply message is parsed as an integer; only when it equals the number of
				// pending photos does the screen finish, so replies with any other value do
				// nothing.
				Integer areaId = Integer.parseInt(response.getMessage());
				if ((statusCode == 200) && (areaId.intValue() == PendingPhotos.paths.size())) {
					// Pending photos, the photo grid and the thumbnail folder are cleared only
					// after that matching reply.
					PendingPhotos.clear();
					this.photoAdapter.refresh();
					ImageFileUtils.deleteContents(new File("/sdcard/xiaocheng/tempimg/"));

					hideLoading();
					Bundle data = new Bundle();
					data.putString("blogtypeid", this.blogTypeId);
					openPageAndFinish(ModuleListUi.class, data);
				}
			} catch (Exception e) {
				hideLoading();
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 * Maps a module name to its position among the first four AppConstants.MODULE_NAMES as a
	 * string, e.g. the third name gives "2"; any other name returns the previous blogType, "" at
	 * first.
	 */
	public String mapTypeIndex(String moduleName) {
		if (moduleName.equals(AppConstants.MODULE_NAMES[0])) {
			this.blogType = "0";
		}
		if (moduleName.equals(AppConstants.MODULE_NAMES[1])) {
			this.blogType = "1";
		}
		if (moduleName.equals(AppConstants.MODULE_NAMES[2])) {
			this.blogType = "2";
		}
		if (moduleName.equals(AppConstants.MODULE_NAMES[3])) {
			this.blogType = "3";
		}
		return this.blogType;
	}

	public void initTopBar() {
		this.titleText = ((TextView) findViewById(R.id.tv_top_title));

		// The title comes from the launching intent's modulename extra; a request 1 result in
		// onActivityResult may replace it.
		String str = getIntent().getStringExtra("modulename");
		this.titleText.setText(str);
		this.publishCancelButton = ((TextView) findViewById(R.id.tv_Publish_cancel));
		this.publishCancelButton.setOnClickListener(new PublishClickListener(this));

		this.publishButton = ((TextView) findViewById(R.id.tv_publish));
		this.publishButton.setOnClickListener(new SubmitBlogClickListener(this));

		this.titleIndicator = ((ImageView) findViewById(R.id.img_title_indicator));

		this.titleBar = ((RelativeLayout) findViewById(R.id.rl_top_title));
		// The whole title bar, not only the indicator image, takes the tap.
		this.titleBar.setOnClickListener(new PopWindowClickListener(this));
	}

	public void initSmileViews() {
		this.faceSize = DensityUtil.dpToPx(this, 21);
		this.smilePanel = ((RelativeLayout) findViewById(R.id.rl_smile_control));
		this.smilePager = ((ViewPager) findViewById(R.id.viewpager));
		this.pointsLayout = ((LinearLayout) findViewById(R.id.ll_points));

		// Three inflated grid pages; this order fixes which smiley group each pager page shows.
		this.viewPages = new ArrayList();
		LayoutInflater inflater = getLayoutInflater();
		this.viewPages.add(inflater.inflate(R.layout.face_gv1, null));
		this.viewPages.add(inflater.inflate(R.layout.face_gv2, null));
		this.viewPages.add(inflater.inflate(R.layout.face_gv3, null));

		// Each grid item map holds the smiley text under "smilename" and its drawable id under
		// "smileimg", which SimpleAdapter binds to the matching view ids in to.
		String[] from = { "smilename", "smileimg" };
		int[] to = { R.id.smilename, R.id.smileimg };
		SmileyParser smileyParser = new SmileyParser(this.app);
		int[] smileImgsGroupOne = smileyParser.smileIdsGroupOne;
		int[] smileImgsGroupTwo = smileyParser.smileIdsGroupTwo;
		int[] smileImgsGroupThree = smileyParser.smileIdsGroupThree;
		String[] smileNameGroupOne = smileyParser.smileTextsGroupOne;
		String[] smileNameGroupTwo = smileyParser.smileTextsGroupTwo;
		String[] smileNameGroupThree = smileyParser.smileTextsGroupThree;
		GridView gridView = (GridView) ((View) this.viewPages.get(0)).findViewById(R.id.face_gv1);
		List fList = new ArrayList();
		int i = 0;
		// A group's text and id arrays are read at the same index, so each name array must be at
		// least as long as its id array.
		while (i < smileImgsGroupOne.length) {
			Map face_map = new HashMap();
			face_map.put(from[0], smileNameGroupOne[i]);
			face_map.put(from[1], Integer.valueOf(smileImgsGroupOne[i]));
			fList.add(face_map);
			i++;
		}
		gridView.setAdapter(new SimpleAdapter(this, fList, R.layout.smileitem, from, to));

		gridView.setOnItemClickListener(this.smileItemClickListener);

		gridView = (GridView) ((View) this.viewPages.get(1)).findViewById(R.id.face_gv2);
		fList = new ArrayList();
		i = 0;
		while (i < smileImgsGroupTwo.length) {
			Map face_map = new HashMap();
			face_map.put(from[0], smileNameGroupTwo[i]);
			face_map.put(from[1], Integer.valueOf(smileImgsGroupTwo[i]));
			fList.add(face_map);
			i++;
		}
		gridView.setAdapter(new SimpleAdapter(this, fList, R.layout.smileitem, from, to));

		gridView.setOnItemClickListener(this.smileItemClickListener);

		gridView = (GridView) ((View) this.viewPages.get(2)).findViewById(R.id.face_gv3);
		fList = new ArrayList();
		i = 0;
		while (i < smileImgsGroupThree.length) {
			Map face_map = new HashMap();
			face_map.put(from[0], smileNameGroupThree[i]);
			face_map.put(from[1], Integer.valueOf(smileImgsGroupThree[i]));
			fList.add(face_map);
			i++;
		}
		gridView.setAdapter(new SimpleAdapter(this, fList, R.layout.smileitem, from, to));

		gridView.setOnItemClickListener(this.smileItemClickListener);

		this.smilePager.setAdapter(new ViewListPagerAdapter(this, this.viewPages));
		this.smilePager.setOnPageChangeListener(this.pageChangeListener);
		// Starting at page 0 keeps the pager in step with currentPage, which initPoints uses to
		// light the first dot.
		this.smilePager.setCurrentItem(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled results change nothing.
		if (resultCode == RESULT_OK) {
			// Camera result: the photo path is rebuilt from the temp folder and
			// PendingPhotos.nextPhotoNumber(), then added to the pending list.
			if (requestCode == 101) {
				String currentFilePath = "/sdcard/xiaocheng/tempimg/" + "xiaocheng"
						+ PendingPhotos.nextPhotoNumber() + ".jpg";
				PendingPhotos.paths.add(currentFilePath);
				this.photoAdapter.refresh();
			}
			// For 102 and 103 the grid is only refreshed from PendingPhotos; no path is added
			// here.
			if ((requestCode == 102) && (intent != null)) {
				this.photoAdapter.refresh();
			}
			if ((requestCode == 103) && (intent != null)) {
				this.photoAdapter.refresh();
			}
			// Request 1 returns a module type name that replaces the title when it is not empty.
			if (requestCode == 1) {
				String title = intent.getStringExtra("module_type");
				if (!TextUtils.isEmpty(title)) {
					this.titleText.setText(title);
				}
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.module);
		initTopBar();
		initSmileViews();
		initPoints();
		this.titleInput = ((EditText) findViewById(R.id.et_module_title));
		this.titleInput.requestFocus();
		this.contentInput = ((EditText) findViewById(R.id.et_module_content));
		this.contentInput.setOnTouchListener(new EditTextTouchListener(this));

		this.emojiButton = ((ImageView) findViewById(R.id.iv_biaoqing));
		this.emojiButton.setOnClickListener(new EmojiToggleClickListener(this));

		this.picButton = ((ImageView) findViewById(R.id.img_pic));
		this.picButton.setOnClickListener(new AddPhotoClickListener(this));

		// Photos left in the shared PendingPhotos list from before are cleared before the grid
		// adapter reads it.
		PendingPhotos.clear();
		this.photoGrid = ((GridView) findViewById(R.id.photoview));
		this.photoAdapter = new PhotoGridAdapter(this, this);
		this.photoGrid.setAdapter(this.photoAdapter);
		this.photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the smiley panel shows, any key only closes it and restores the emoji icon, and
		// the key is not passed on to the base class.
		if (this.smilePanel.getVisibility() == 0) {
			this.smilePanel.setVisibility(View.GONE);
			this.emojiButton.setImageResource(R.drawable.action_emoji);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resets the indicator icon each time the screen returns to the foreground.
		this.titleIndicator.setImageResource(R.drawable.module_list_hide);
	}

}
