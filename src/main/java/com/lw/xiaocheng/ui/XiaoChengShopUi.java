/*
 * Points-mall screen that shows the customer's score and a grid of goods. onCreate builds the
 * views and asks for the first goods page under tag 2094. Each onResume asks for the score under
 * tag 1027 when the customer is logged in, or shows 0 otherwise. Both replies come back through
 * onResult, and goods from every successful 2094 reply are added to goodsList, from which the grid
 * adapter is built.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.list.MyGridView;
import com.lw.xiaocheng.model.GoodsList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class XiaoChengShopUi extends BaseUiAuth {
	private ImageView backButton;
	private TextView titleText;
	private LinearLayout goodsLayout;
	private RelativeLayout integralLayout;
	private TextView integralText;
	private MyGridView goodsGrid;
	XiaoChengShopGoodsAdapter goodsAdapter;
	Handler handler = new XiaoChengShopHandler(this);
	/**
	 * The number of goods asked for per request, sent as loadDataNum.
	 */
	private static int pageSize = 10;
	private ScrollView scrollView;
	LinkedList<GoodsList> goodsList = new LinkedList<GoodsList>();

	/**
	 * startId sets where the page begins, and onCreate passes an empty string. The customer id and
	 * encrypted site id go with it to the customer's server URL.
	 */
	private void loadGoods(String startId) {
		String surl = currentCustomer.getSurl();
		HashMap params = new HashMap();
		String site_id = currentCustomer.getSiteid();
		AesEncryptor encryptor = new AesEncryptor();
		String code_siteId = null;
		try {
			// If encryption throws, the trace is printed and site_id is sent as null.
			code_siteId = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(site_id)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		params.put("site_id", code_siteId);
		params.put("customerid", currentCustomer.getCid());
		params.put("startId", startId);
		params.put("loadDataNum", Integer.toString(pageSize));
		requestWithParams(2094, "/Goods/getList", surl, params);
	}

	/**
	 * These lookups need the layout set in onCreate, and goodsGrid must be assigned before any
	 * 2094 reply arrives.
	 */
	private void initViews() {
		this.backButton = (ImageView) findViewById(R.id.img_top_back);
		this.backButton.setOnClickListener(new XiaoChengShopBackListener(this));

		this.titleText = (TextView) findViewById(R.id.txt_top2_title);
		this.titleText.setText("积分商城");

		this.goodsLayout = (LinearLayout) findViewById(R.id.ll_control_goods);
		this.goodsLayout.setOnClickListener(new XiaoChengShopMyShoppingListener(this));

		this.integralLayout = (RelativeLayout) findViewById(R.id.rl_control_integral_info);
		this.integralLayout.setOnClickListener(new XiaoChengShopIntegralListener(this));
		this.goodsGrid = (MyGridView) findViewById(R.id.my_shop_list);
	}

	@Override
	public void onResult(int tag, ResponseParser result) {
		super.onResult(tag, result);
		ArrayList list = null;
		switch (tag) {
		case 1027:
			try {
				// A status that is not a number throws NumberFormatException, which is caught
				// below, so the reply is ignored.
				int ret = Integer.valueOf(Integer.parseInt(result.getStatus())).intValue();
				if (ret == 200) {
					// 数据加载成功
					String scorenum = result.getMessage();
					// 如果返回的积分信息不等于当前保存的值，更新之
					if (!scorenum.equals(currentCustomer.getScorenum())) {
						currentCustomer.setScorenum(scorenum);
						CustomerDao customerDao = new CustomerDao(this.app);
						customerDao.saveCustomer(currentCustomer);
					}
					this.integralText.setText(currentCustomer.getScorenum());
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		case 2094:
			try {
				int ret = Integer.valueOf(Integer.parseInt(result.getStatus())).intValue();
				if (ret == 200) {
					list = result.getList("GoodsList");
					// Each successful reply adds to goodsList and then replaces the adapter, adds
					// another empty-state view and sets the item listener again.
					goodsList.addAll(list);
					this.goodsAdapter = new XiaoChengShopGoodsAdapter(this, this.app);
					this.goodsGrid.setAdapter(this.goodsAdapter);
					showEmptyView(goodsGrid, "尚无商品上架，敬请关注");
					this.goodsAdapter.refresh();
					this.goodsGrid.setOnItemClickListener(new XiaoChengShopItemClickListener(this));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Adds a hidden, centred text view 81dp high to the grid's parent and registers it as the
	 * grid's empty view, so it appears only when the adapter has no items; each call adds a new
	 * view.
	 */
	public void showEmptyView(GridView gvShopGrid, String emptyString) {
		TextView view = new TextView(this);
		view.setLayoutParams(
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 81.0F)));
		view.setText(emptyString);
		view.setGravity(Gravity.CENTER);
		view.setVisibility(View.GONE);
		((ViewGroup) gvShopGrid.getParent()).addView(view);
		gvShopGrid.setEmptyView(view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setContentView must run before initViews, because its findViewById calls need the
		// layout.
		setContentView(R.layout.xiaocheng_shop);
		initViews();
		loadGoods("");

		// 滚动条滚动到顶端
		this.scrollView = (ScrollView) this.findViewById(R.id.sv_control);
		this.scrollView.smoothScrollTo(0, 20);
	}

	// 在onResume中获取积分，可以刷新用户的积分数据。
	@Override
	protected void onResume() {
		super.onResume();
		// The view is looked up before the score request, so the 1027 branch of onResult has a
		// view to write to.
		this.integralText = (TextView) this.findViewById(R.id.tv_my_integral);
		// 客户为已登录状态则获取积分数据，否则显示0
		if (currentCustomer.isLogin()) {
			HashMap params = new HashMap();
			params.put("customerid", currentCustomer.getCid());
			requestWithMap(1027, "/Customer/getScoreNumByCustomerId", params);
		} else {
			this.integralText.setText("0");
		}
	}
}
