/*
 * Edits an existing blog post. onCreate fills the title and content fields from intent extras, and
 * the content goes through SmileyParser.replaceSmileys before display. It keeps the post id in
 * blogId, then builds a three-page smiley picker in a ViewPager with one indicator dot per page.
 * Smiley taps, page changes, layout passes, the smiley toggle, back and submit are each handled by
 * a separate listener class that receives this activity. A response with request code 2052 lands
 * in onResult: status 200 clears the form and opens MainActivityUi, and any other outcome
 * re-enables the input that showLoading disabled.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.util.DensityUtil;
import com.lw.xiaocheng.util.SmileyParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlogEditUi extends BaseUiAuth {

	private TextView titleView;
	private ImageView backButton;
	EditText titleEdit;
	EditText contentEdit;
	private Button addButton;
	String blogId;
	private ImageView smileButton;
	RelativeLayout smileControl;

	private ViewPager viewPager;
	LinearLayout pointsLayout; // 管理点布局
	private ArrayList pageViews;// 各标签页的缓存
	private View pointView; // 单个管理点
	/**
	 * Set in initSmileyPager to 21dp converted to pixels for this screen's density.
	 */
	int smileSize;
	/**
	 * Index of the dot that initPoints enables; it starts at the first page, matching
	 * setCurrentItem(0).
	 */
	int selectedPoint=0;// 当前选中的点

    /**
     * Static, so it is shared by all instances of this activity and reassigned by each onCreate;
     * onKeyDown reads it to decide whether a key only closes the panel.
     */
    static LinearLayout smileLayout;
	ScrollView scrollView;
	
    private LinearLayout loadBar;
    /**
     * Created once, when the class loads, not per activity instance.
     */
    static Handler handler2 = new BlogEditHandler();
    /**
     * Every branch of the 2052 response handling sets this back to 0.
     */
    int sendStatus = 0;//发送结果
    
	/**
	 * Adds one 7dp indicator dot per smiley page, spaced by its own width, all disabled except the
	 * one at selectedPoint; must run after initSmileyPager has filled pageViews, or
	 * getChildAt(selectedPoint) finds no child.
	 */
	private void initPoints() {
		for (int i = 0; i < pageViews.size(); i++) {
			pointView = new View(this);
			pointView.setBackgroundResource(R.drawable.point_selector);
			int size = DensityUtil.dpToPx(this, 7.0F);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					size, size);
			params.leftMargin = size;
			pointView.setLayoutParams(params);
			pointView.setEnabled(false);
			pointsLayout.addView(pointView);
		}
		pointsLayout.getChildAt(selectedPoint).setEnabled(true);
	}
	

	/**
	 * Handles only request code 2052; other codes pass through to the base class untouched.
	 */
	@Override
	public void onResult(int requestCode, ResponseParser resp) {
		super.onResult(requestCode, resp);
		switch (requestCode) {
		case 2052:
			try {
				// A null or non-numeric status makes parseInt throw, so the catch below restores
				// input without showing the failure toast.
				Integer status = Integer.parseInt(resp.getStatus());
				if (status == 200) {
					sendStatus=0;
					titleEdit.setText("");
					contentEdit.setText("");
					hideLoading();
					// Passing uitype 0 tells MainActivityUi which view to open; openPageAndFinish
					// also closes this editor so Back won't return to the emptied form.
					Bundle bdl = new Bundle();
					bdl.putInt("uitype", 0);
					openPageAndFinish(MainActivityUi.class, bdl);
				} else {
					sendStatus=0;
					hideLoading();
					// Reverses showLoading's setFocusable(false); enabling focusable-in-touch-mode
					// also makes the fields focusable again, but the button only gets plain
					// focusability back.
					titleEdit.setFocusableInTouchMode(true);
					contentEdit.setFocusableInTouchMode(true);
					addButton.setFocusable(true);
					showToast("发布失败");
				}
			} catch (Exception e) {
				sendStatus=0;
				hideLoading();
				titleEdit.setFocusableInTouchMode(true);
				contentEdit.setFocusableInTouchMode(true);
				addButton.setFocusable(true);
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 * Darkens loadBar with a translucent black and makes both fields and the button unfocusable,
	 * so nothing can be edited or resent while the request is in flight.
	 */
	@Override
    public void showLoading() {
        super.showLoading();
        loadBar.setBackgroundColor(Color.parseColor("#a0000000"));
        
        titleEdit.setFocusable(false);
        contentEdit.setFocusable(false);
        addButton.setFocusable(false);
    }

	/**
	 * Each of the three pages is a GridView whose SimpleAdapter maps the smilename key to the
	 * R.id.smilename text view and smileimg to the drawable id shown in R.id.smileimg. All three
	 * grids share the same click listener.
	 */
	public void initSmileyPager(){
		 smileSize=DensityUtil.dpToPx(this, 21.0F);
		//编辑表情控制层
		smileControl = (RelativeLayout)this.findViewById(R.id.rl_smile_control);
		//表情翻页
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pointsLayout = (LinearLayout) findViewById(R.id.ll_points);
		
		pageViews = new ArrayList();
        LayoutInflater inflater = getLayoutInflater();
		View pfirend = inflater.inflate(R.layout.face_gv1, null);
		View pwechat = inflater.inflate(R.layout.face_gv2, null);
		View pqq = inflater.inflate(R.layout.face_gv3, null);

		//表情显示实现过程
		String[] smilefrom = {"smilename","smileimg"};
		int[] smileto = {R.id.smilename,R.id.smileimg};
		
		SmileyParser sp = new SmileyParser(app);
        int[] sgid = sp.smileIdsGroupOne;
        int[] sgid2 = sp.smileIdsGroupTwo;
        int[] sgid3 = sp.smileIdsGroupThree;
		
        String[] sgtext=sp.smileTextsGroupOne;
		String[] sgtext2 = sp.smileTextsGroupTwo;
		String[] sgtext3 = sp.smileTextsGroupThree;
		
		//page_1
		GridView gv = (GridView) pfirend.findViewById(R.id.face_gv1);
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		// Indexes the text array with the id array's index, so each text array must be at least as
		// long as its id array or this throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < sgid.length; i++) {
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put(smilefrom[0],sgtext[i]);
			listItem.put(smilefrom[1],sgid[i]);
			listItems.add(listItem);
		}
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, listItems, R.layout.smileitem, smilefrom, smileto);
		gv.setAdapter(simpleAdapter);// 配置适配器
		gv.setOnItemClickListener(smileItemClickListener);// 添加点击监听
		
		//page_2
		gv = (GridView) pwechat.findViewById(R.id.face_gv2);
		listItems = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < sgid2.length; i++) {
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put(smilefrom[0],sgtext2[i]);
			listItem.put(smilefrom[1], sgid2[i]);
			listItems.add(listItem);
		}
		simpleAdapter = new SimpleAdapter(this, listItems, R.layout.smileitem, smilefrom, smileto);
		gv.setAdapter(simpleAdapter);// 配置适配器
		gv.setOnItemClickListener(smileItemClickListener);// 添加点击监听
		//page_3
		gv = (GridView) pqq.findViewById(R.id.face_gv3);
		listItems = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < sgid3.length; i++) {
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put(smilefrom[0],sgtext3[i]);
			listItem.put(smilefrom[1], sgid3[i]);
			listItems.add(listItem);
		}
		simpleAdapter = new SimpleAdapter(this, listItems, R.layout.smileitem, smilefrom, smileto);
		gv.setAdapter(simpleAdapter);// 配置适配器
		gv.setOnItemClickListener(smileItemClickListener);// 添加点击监听
		
		
		// The order of these adds sets the page order 0, 1, 2 that the indicator dots follow.
		pageViews.add(pfirend);
		pageViews.add(pwechat);
		pageViews.add(pqq);
		// 绑定适配器
		viewPager.setAdapter(new ImagePagerAdapter(this,pageViews));
		viewPager.setOnPageChangeListener(pageChangeListener);
		viewPager.setCurrentItem(0);// 设置当前页为0
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blog);
		titleEdit = (EditText) findViewById(R.id.etxt_blogtitle);
		contentEdit = (EditText) findViewById(R.id.etxt_blogcontent);
		
		// The intent must carry extras, or getExtras returns null and the next line throws;
		// missing title or content keys just yield null text.
		Bundle bundle = this.getIntent().getExtras();
		String title = bundle.getString("title");
		String content = bundle.getString("content");
		titleEdit.setText(title);
		
		SmileyParser sp = new SmileyParser(getContext());
        CharSequence content2 = sp.replaceSmileys(content);
		contentEdit.setText(content2);
		
		blogId = bundle.getString("id");
		
		smileLayout = (LinearLayout) this.findViewById(R.id.ll_control_biaoqing);
		scrollView = (ScrollView) this.findViewById(R.id.scroll_view);
		// The listener fires on every global layout pass of the scroll view, such as the soft
		// keyboard opening or closing.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new BlogEditLayoutListener(this));
		contentEdit.setOnTouchListener(new BlogEditTouchListener(this));
		// initSmileyPager must run before initPoints, which counts pageViews.
		initSmileyPager();
		initPoints();
		smileButton = (ImageView) findViewById(R.id.iv_biaoqing);
		smileButton.setOnClickListener(new BlogEditFaceToggleListener(this));
		// Looked up here because showLoading uses it; showLoading must not run before this line.
		loadBar = (LinearLayout) findViewById(R.id.main_load_bar);
		
		addButton = (Button) findViewById(R.id.btn_addblog);
		addButton.setOnClickListener(new BlogSubmitListener(this));
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	/**
	 * While both the smiley panel and its control layer are visible, any key only hides
	 * smileLayout and returns false. Otherwise the key goes to the base handler as usual.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (smileLayout.getVisibility()==View.VISIBLE && smileControl.getVisibility()==View.VISIBLE) {
			smileLayout.setVisibility(View.GONE);
		}else{
			result=super.onKeyDown(keyCode, event);
		}
		return result;
	}
	@Override
	public void onPause(){
		//隐藏软键盘
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The focus check matters because the window token comes from the focused view; with no
		// focus there is nothing to hide from.
		if (imm.isActive() && getCurrentFocus() != null) {
		    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		super.onPause();
	}
	/**
	 * Runs on each start, so the header title and back listener are reapplied after returning from
	 * another screen.
	 */
	@Override
	public void onStart() {
		super.onStart();
		titleView = (TextView) findViewById(R.id.txt_top2_title);
		titleView.setText("编辑新鲜事");
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new BlogBackListener(this));
	}
	
	/**
	 * Field initializers run when the activity is constructed, before onCreate, so this listener
	 * exists by the time initSmileyPager attaches it to the grids; the same holds for
	 * pageChangeListener.
	 */
	private AdapterView.OnItemClickListener smileItemClickListener = new BlogEditSmileyClickListener(this);


	/**
     * 表情翻页事件监听器
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new BlogPageChangeListener(this);
	
}
