/*
 * Shows the customer's cards on three swipeable tabs, for unexchanged, exchanged and exchanging
 * cards, with a cursor under the tab bar. onCreate first reads the server time and loads all three
 * card lists from the coupon and praise DAOs, then measures the cursor, wires the tabs and builds
 * the pager before setting up the list views. Fields such as currentTab, cursorOffset and
 * cursorWidth are shared with CashCardPageChangeListener, which reads and updates them. onClick
 * maps a delete icon's tag position to a card code before asking for confirmation.
 */
package com.lw.xiaocheng.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.dao.CouponCodeDao;
import com.lw.xiaocheng.dao.PraiseCodeDao;
import com.lw.xiaocheng.util.DensityUtil;
import com.lw.xiaocheng.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MyCashCard extends BaseUiAuth implements View.OnClickListener {

	ViewPager pager;

	private List<View> pageViews;

	private TextView titleView;
	private TextView unexchangedTab;
	private TextView exchangedTab;
	private TextView exchangingTab;
	private ImageView backButton;
	/**
	 * Width in pixels of the cursor bitmap, set in initCursor before the page listener copies it.
	 */
	int cursorWidth;

	ImageView cursor;

	private ListView unexchangedList;
	private UnexchangedListAdapter unexchangedAdapter;

	private ListView exchangedList;
	private ExchangedListAdapter exchangedAdapter;

	private ListView exchangingList;
	private ExpiredListAdapter exchangingAdapter;

	/**
	 * Left padding that centres the cursor within one tab, computed in initCursor.
	 */
	int cursorOffset = 0;

	/**
	 * Index of the selected tab, rewritten by CashCardPageChangeListener on each page change.
	 */
	int currentTab = 0;
	/**
	 * Filled once in loadCards; each row is a map whose "code" entry onClick uses for deletion.
	 */
	List<Map<String, String>> unexchangedCards = new ArrayList<Map<String, String>>();
	List<Map<String, String>> exchangedCards = new ArrayList<Map<String, String>>();
	List<Map<String, String>> exchangingCards = new ArrayList<Map<String, String>>();
	/**
	 * Seconds since the epoch as text, used as the cut-off that splits the unexchanged cards.
	 */
	String serverTime = null;

	private void confirmDelete(final String code) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("确定要删除卡号为" + code + "的卡么？");
		// The positive button hands the code to DeleteConfirmListener; nothing is deleted in this
		// method.
		alert.setPositiveButton("确定", new DeleteConfirmListener(this, code));
		alert.setNegativeButton("取消", new DialogDismissListener2(this));
		alert.create().show();
	}

	private void readServerTime() {
		Intent intent = getIntent();
		// Device time in seconds is set first, then replaced by the servertime extra whenever an
		// intent is present.
		this.serverTime = Long.toString(System.currentTimeMillis() / 1000L);
		if (intent != null) {
			Bundle data = intent.getExtras();
			this.serverTime = data.getString("servertime");
		}
	}

	private void initTopBar() {
		this.titleView = ((TextView) findViewById(R.id.txt_top_title));
		this.titleView.setText("我的卡");
		this.backButton = ((ImageView) findViewById(R.id.img_top_back));
		this.backButton.setOnClickListener(new CashCardClickListener(this));

		this.unexchangedTab = ((TextView) findViewById(R.id.text1));
		this.exchangedTab = ((TextView) findViewById(R.id.text2));
		this.exchangingTab = ((TextView) findViewById(R.id.text3));

		// Each tab carries its page index, 0 to 2, matching the page order in initPager.
		this.unexchangedTab.setOnClickListener(new TabClickListener(this, 0));
		this.exchangedTab.setOnClickListener(new TabClickListener(this, 1));
		this.exchangingTab.setOnClickListener(new TabClickListener(this, 2));
	}

	private void initPager() {
		this.pager = ((ViewPager) findViewById(R.id.vPager));
		this.pageViews = new ArrayList();
		LayoutInflater inflater = getLayoutInflater();
		this.pageViews.add(inflater.inflate(R.layout.unexchanged, null));
		this.pageViews.add(inflater.inflate(R.layout.exchanged, null));
		this.pageViews.add(inflater.inflate(R.layout.exchanging, null));
		// Page order (unexchanged, exchanged, exchanging) must match the indexes the three list
		// init methods read from pageViews.
		CashCardPagerAdapter myPagerAdapter = new CashCardPagerAdapter(this, this, this.pageViews);
		this.pager.setAdapter(myPagerAdapter);
		this.pager.setCurrentItem(0);
		// A limit of 2 keeps all three pages attached, so their lists are not torn down while
		// swiping.
		this.pager.setOffscreenPageLimit(2);
		// Built after initCursor, since its constructor copies cursorOffset and cursorWidth.
		this.pager.setOnPageChangeListener(new CashCardPageChangeListener(this));
	}

	private void initCursor() {
		this.cursor = ((ImageView) findViewById(R.id.cursor));
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_tab_cursor_a);
		this.cursorWidth = bmp.getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int horMargin = DensityUtil.dpToPx(this.app, 150);
		// The width left after the 150 dp margin is split in three and the cursor is centred in
		// one third: e.g. 1080 px, a 450 px margin and a 60 px cursor give (630/3 - 60)/2 = 75.
		this.cursorOffset = ((screenWidth - horMargin) / 3 - this.cursorWidth) / 2;
		Matrix matrix = new Matrix();
		// The matrix places the cursor under the first tab; page changes then animate it from
		// there.
		matrix.postTranslate(this.cursorOffset, 0.0F);
		this.cursor.setImageMatrix(matrix);
	}

	private void loadCards() {
		CouponCodeDao couponCodeDao = new CouponCodeDao(this.app);
		PraiseCodeDao praiseCodeDao = new PraiseCodeDao(this.app);

		List couponCDAfter = new ArrayList();
		// Status "0" codes of each DAO are split by serverTime into after and before lists.
		couponCDAfter = couponCodeDao.listCodesAfter("0", this.serverTime, this.currentCustomer.getCid());

		List couponCDBefore = new ArrayList();
		couponCDBefore = couponCodeDao.listCodesBefore("0", this.serverTime, this.currentCustomer.getCid());

		List praiseCDAfter = new ArrayList();
		praiseCDAfter = praiseCodeDao.listCodesAfter("0", this.serverTime, this.currentCustomer.getCid());

		List praiseCDBefore = new ArrayList();
		praiseCDBefore = praiseCodeDao.listCodesBefore("0", this.serverTime, this.currentCustomer.getCid());

		List mergeCDAfter = new ArrayList();
		mergeCDAfter.addAll(couponCDAfter);
		mergeCDAfter.addAll(praiseCDAfter);
		// Only the after group is sorted by ExchangeTimeComparator; the before group keeps DAO
		// order and is appended after it.
		Collections.sort(mergeCDAfter, new ExchangeTimeComparator());
		List mergeCDBefore = new ArrayList();
		mergeCDBefore.addAll(couponCDBefore);
		mergeCDBefore.addAll(praiseCDBefore);
		this.unexchangedCards.addAll(mergeCDAfter);
		this.unexchangedCards.addAll(mergeCDBefore);

		List couponCDExchanged = new ArrayList();
		couponCDExchanged = couponCodeDao.listCodes("1", this.currentCustomer.getCid());
		List praiseCDExchanged = new ArrayList();
		praiseCDExchanged = praiseCodeDao.listCodes("1", this.currentCustomer.getCid());
		// Exchanged lists praise codes before coupon codes, while exchanging lists coupon codes
		// first.
		this.exchangedCards.addAll(praiseCDExchanged);
		this.exchangedCards.addAll(couponCDExchanged);

		List couponCDExchanging = new ArrayList();
		couponCDExchanging = couponCodeDao.listCodes("2", this.currentCustomer.getCid());
		List praiseCDExchanging = new ArrayList();
		praiseCDExchanging = praiseCodeDao.listCodes("2", this.currentCustomer.getCid());
		this.exchangingCards.addAll(couponCDExchanging);
		this.exchangingCards.addAll(praiseCDExchanging);
	}

	private void initUnexchangedList() {
		try {
			this.unexchangedList = ((ListView) this.pageViews.get(0).findViewById(R.id.cashcardlist));
			if (this.unexchangedList == null)
				LogUtils.d("MyCashCard", "InitUnexchangeCDParam,mLVUnexchanged is null");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The empty message view is added to the list's parent, so the list must already sit
		// inside a ViewGroup.
		setEmptyMessage(this.unexchangedList, "没有需要兑换的优惠卡");
		this.unexchangedList.setFocusable(true);
		// setItemsCanFocus lets focusable views inside rows take focus and clicks.
		this.unexchangedList.setItemsCanFocus(true);
		this.unexchangedList.setFocusableInTouchMode(true);
		this.unexchangedAdapter = new UnexchangedListAdapter(this, this.app);
		this.unexchangedList.setAdapter(this.unexchangedAdapter);
		this.unexchangedList.setOnItemClickListener(new UnexchangedItemClickListener(this));
	}

	private void initExchangedList() {
		try {
			this.exchangedList = ((ListView) this.pageViews.get(1).findViewById(R.id.cashcardlist));
			if (this.exchangedList == null)
				LogUtils.d("MyCashCard", "InitExchangeCDParam,mLVExchanged is null");
		} catch (Exception e) {
			e.printStackTrace();
		}
		setEmptyMessage(this.exchangedList, "您还没有兑换过优惠卡");
		this.exchangedAdapter = new ExchangedListAdapter(this, this.app);
		this.exchangedList.setAdapter(this.exchangedAdapter);
		this.exchangedList.setOnItemClickListener(new ExchangedItemClickListener(this));
	}

	private void initExchangingList() {
		try {
			this.exchangingList = ((ListView) this.pageViews.get(2).findViewById(R.id.cashcardlist));
			if (this.exchangingList == null)
				LogUtils.d("MyCashCard", "InitExchangingCDParam,mLVExchanging is null");
		} catch (Exception e) {
			e.printStackTrace();
		}
		setEmptyMessage(this.exchangingList, "没有优惠卡兑换信息");
		this.exchangingAdapter = new ExpiredListAdapter(this, this.app);
		this.exchangingList.setAdapter(this.exchangingAdapter);
		this.exchangingList.setOnItemClickListener(new ExpiredItemClickListener(this));
	}

	@Override
	public void onResult(int requestId, ResponseParser response) {
		super.onResult(requestId, response);
		switch (requestId) {
		case 2104:
			try {
				// The status is parsed and then discarded; a non-numeric status only prints a
				// stack trace.
				Integer.valueOf(Integer.parseInt(response.getStatus())).intValue();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 * Adds a hidden, full-size text view to the list's parent and registers it as the empty view,
	 * so ListView shows it only while the adapter has no items.
	 */
	public void setEmptyMessage(ListView listView, String message) {
		TextView messageView = new TextView(this);
		messageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		messageView.setText(message);
		messageView.setGravity(17);
		messageView.setVisibility(View.GONE);
		((ViewGroup) listView.getParent()).addView(messageView);
		listView.setEmptyView(messageView);
	}

	@Override
	public void onClick(View v) {
		// Delete icons carry their row position as an Integer tag; each icon id indexes its own
		// list, and any other id leaves codeString null so no dialog opens.
		int position = ((Integer) v.getTag()).intValue();
		String codeString = null;
		switch (v.getId()) {
		case R.id.iv_exchangedcard_del:
			codeString = (String) this.exchangedCards.get(position).get("code");
			break;
		case R.id.iv_unexchangedcard_del:
			codeString = (String) this.unexchangedCards.get(position).get("code");
			break;
		}

		if (codeString != null)
			confirmDelete(codeString);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycashcard);
		// Order matters: loadCards needs serverTime, and initPager must follow initCursor.
		readServerTime();
		loadCards();
		initCursor();
		initTopBar();
		initPager();
		initUnexchangedList();
		initExchangedList();
		initExchangingList();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
