/*
 * Shows the customer's points total and a table of scoring rules. onCreate sets the layout first,
 * then initViewsAndLoadScore wires the header and shop link and asks the server for the score,
 * then initRules fills the rules list from the parallel AppConstants arrays. The score arrives
 * later in onResult under request code 1027, which saves the customer only when the value has
 * changed.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.list.MyListView;
import com.lw.xiaocheng.model.IntegralRules;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class IntegralInfoUi extends BaseUiAuth {
	
	private ImageView backButton;
	private TextView titleText;
	private TextView integralText;
	private LinearLayout shopLayout;
	
	/**
	 * Rules built by initRules, one per task name; the adapter is constructed with only the
	 * activity, not with this list.
	 */
	LinkedList rules = new LinkedList();
	private IntegralRulesAdapter rulesAdapter;
	private MyListView rulesList;
	private ScrollView scrollView;
	
	private void initViewsAndLoadScore() {
		backButton = (ImageView)findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new IntegralInfoBackClick(this));
		titleText = (TextView)findViewById(R.id.txt_top2_title);
		titleText.setText("积分细则");
		shopLayout = (LinearLayout)findViewById(R.id.ll_goto_shop);
		shopLayout.setOnClickListener(new IntegralInfoShopClick(this));
		integralText = (TextView)findViewById(R.id.tv_integral_info);
		
		// A logged-out customer gets a fixed 0 and no request is sent; a logged-in one sees the
		// score only once the 1027 response arrives.
		if(currentCustomer.isLogin()) {
			Map map = new HashMap();
			map.put("customerid", currentCustomer.getCid());
			this.requestWithMap(1027, "/Customer/getScoreNumByCustomerId", map);	
		} else {
			this.integralText.setText("0");
		}
	}
	
	private void initRules() {
		rulesList = (MyListView)findViewById(R.id.lv_integral_rules);
		
		// The three AppConstants arrays are read by the same index, so SCORE_TYPES and
		// SCORE_TOP_LIMITS must be at least as long as SCORE_TASK_NAMES.
		for(int i = 0; i < AppConstants.SCORE_TASK_NAMES.length; i++) {
			IntegralRules rule = new IntegralRules();
			rule.setAction(AppConstants.SCORE_TASK_NAMES[i]);
			rule.setIntegralCount(AppConstants.SCORE_TYPES[i]);
			rule.setToplimit(AppConstants.SCORE_TOP_LIMITS[i]);
			rules.add(rule);
		}

		// With no task names rulesAdapter stays null, so the list is set with no adapter.
		if (rules.size() > 0) {
			rulesAdapter = new IntegralRulesAdapter(this, this);
		}
		this.rulesList.setAdapter(rulesAdapter);
		scrollView = (ScrollView)findViewById(R.id.scroll_view);
		// Starts the page scrolled 20 pixels down from its top.
		scrollView.smoothScrollTo(0, 20);
	}

	@Override
	public void onResult(int requestCode, ResponseParser parser) {
		super.onResult(requestCode, parser);
		switch (requestCode) {
			case 1027: {
				try {
					// A non-numeric status makes parseInt throw; the catch below only logs, so the
					// score text keeps its previous value.
					Integer status = Integer.valueOf(Integer.parseInt(parser.getStatus()));
					if (status == 200) {
						String szScoreNum = parser.getMessage();
						// CustomerDao writes only when the server value differs from the stored
						// one, so an unchanged score costs no save; a null message throws here and
						// is caught below.
						if(!szScoreNum.equals(this.currentCustomer.getScorenum())) {
							currentCustomer.setScorenum(szScoreNum);
							CustomerDao customerDao = new CustomerDao(this.app);
							customerDao.saveCustomer(this.currentCustomer);
						}
						this.integralText.setText(this.currentCustomer.getScorenum());
					} 
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integral_info);
		initViewsAndLoadScore();
		initRules();
	}

}
