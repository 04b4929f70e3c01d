/*
 * Shows the customer's score and the list of items they have exchanged. onCreate sets up the
 * views, including a hidden empty-state label, and then requests the list with code 2048+64
 * (2112). The reply arrives in onResult, which appends the entries to historyItems and attaches a
 * ShoppingHistoryAdapter and an item-click listener to the list.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.list.MyListView;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class MyShoppingUi extends BaseUiAuth {
	/**
	 * A raw LinkedList filled from the server reply; entries are appended, so a second reply would
	 * add to the earlier ones rather than replace them.
	 */
	LinkedList historyItems = new LinkedList(); // 兑换记录数据
	private ImageView backButton;
	private TextView titleView;
	private TextView totalIntegralView;
	private ShoppingHistoryAdapter historyAdapter;
	private ScrollView scrollView;
	private MyListView historyListView;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new ShoppingBackClickListener(this));
		titleView = (TextView) findViewById(R.id.txt_top2_title);
		titleView.setText("我的物品");
		totalIntegralView = (TextView) findViewById(R.id.total_integral);
		totalIntegralView.setText(currentCustomer.getScorenum());
		historyListView = (MyListView) findViewById(R.id.lv_shopping_history);
		addEmptyView(historyListView, "您还没有兑换物品");
	}
	
	/**
	 * 通过网络获取积分兑换商品的列表数据.
	 */
	private void loadShoppingHistory() {
		String surl = currentCustomer.getSurl();
		HashMap<String, String>  formData = new HashMap<String, String>();
		String siteid = currentCustomer.getSiteid();
		AesEncryptor aesEncryptor = new AesEncryptor();
		String siteIdTemp = null;
		byte[] endata;
		try {
			// The site id is Base64-encoded, AES-encrypted and then hex-encoded; if this fails,
			// site_id is sent as null.
			endata = aesEncryptor.encrypt(Base64Utils.encode(siteid));
			siteIdTemp = AesEncryptor.bytesToHex(endata);
		} catch (Exception e) {
			e.printStackTrace();
		}
		formData.put("site_id", siteIdTemp);
		formData.put("customerid", currentCustomer.getCid());
		requestWithParams(2048+64, "/Goods/getMyGoodsList", surl, formData);
	}

	@Override
	public void onResult(int what, ResponseParser responseParser) {
		super.onResult(what, responseParser);
		switch (what) {
		case 2048+64:
			try {
				Integer type = Integer.parseInt(responseParser.getStatus());
				// Any status other than 200 is ignored, so no adapter is set and the empty-state
				// label stays visible.
				if (type == 200) {
					// 获取兑换记录列表数据
					ArrayList shoppingHistoryList = responseParser.getList("ShoppingHistoryList");
					historyItems.addAll(shoppingHistoryList);
					historyAdapter = new ShoppingHistoryAdapter(this, app);
					historyListView.setAdapter(historyAdapter);
					historyListView.setOnItemClickListener(new ShoppingItemClickListener(this));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 为ListView控件设置空数据时候界面
	 */
	public void addEmptyView(ListView list, String strEmpty) {
		// The label is added to the ListView's parent, which must be a ViewGroup, because an
		// AdapterView does not accept child views directly.
		TextView textView = new TextView(this);
		textView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				DensityUtil.dpToPx(this, 81.0F)));
		textView.setText(strEmpty);
		textView.setGravity(Gravity.CENTER);
		// It starts hidden. setEmptyView then shows or hides it according to whether the adapter
		// is null or empty, so it stays visible until a non-empty adapter is set.
		textView.setVisibility(View.GONE);
		((ViewGroup) list.getParent()).addView(textView);
		list.setEmptyView(textView);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_shopping);
		initViews();
		// initViews must run first, because the reply handler uses historyListView and the label
		// it sets up.
		loadShoppingHistory();
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		// Scrolls the page 20 pixels down from the top when the screen opens.
		scrollView.smoothScrollTo(0, 20);
	}
}
