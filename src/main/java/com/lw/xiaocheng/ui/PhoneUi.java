/*
 * Shows a two-level phone directory for the current customer's site. The first time onStart runs,
 * it requests the type list (request 2029). onResult then fills the first-level list with a
 * synthetic call-history entry plus the top-level types, and wires its adapter and listeners. A
 * narrower second-level list sits on the right. Search responses (request 2031) push their results
 * into the shared GlobalLists and open one of two search screens. While searchMode is set, the
 * back key closes the second-level list; otherwise the key goes to the base class.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.list.PhoneTypeListView;
import com.lw.xiaocheng.model.PhoneType;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DensityUtil;
import com.lw.xiaocheng.util.GlobalLists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class PhoneUi extends BaseUiAuth {

	PhoneTypeAdapter typeAdapter;
	PhoneTypeAdapter2 subTypeAdapter;
	PhoneGestureListener gestureListener;

	ListView phoneType1List;
	PhoneTypeListView phoneType2ListView;
	Button searchButton;
	EditText searchInput;
	String searchText;

	private ImageView addButton;
	private ImageView backButton;
	private TextView topTitle;

	/**
	 * Nineteen icon drawables, pt0 through pt18, kept in that order.
	 */
	int[] typeIcons = new int[] { R.drawable.pt0, R.drawable.pt1,
			R.drawable.pt2, R.drawable.pt3, R.drawable.pt4, R.drawable.pt5,
			R.drawable.pt6, R.drawable.pt7, R.drawable.pt8, R.drawable.pt9,
			R.drawable.pt10, R.drawable.pt11, R.drawable.pt12, R.drawable.pt13,
			R.drawable.pt14, R.drawable.pt15, R.drawable.pt16, R.drawable.pt17,
			R.drawable.pt18 };

	ArrayList<PhoneType> typeList = new ArrayList<PhoneType>();
	/**
	 * Rebuilt on each successful type-list response: index 0 holds the synthetic call-history
	 * entry, followed by the types whose fid is 0.
	 */
	ArrayList firstLevelList = new ArrayList();
	ArrayList secondLevelList = new ArrayList();
	private Integer screenWidth;
	GestureDetector gestureDetector;
	/**
	 * Cleared by the back key once the second-level list is hidden; while it is true, back never
	 * reaches the base class.
	 */
	boolean searchMode = false;

	@Override
	public void onResult(int reqno, ResponseParser pkt) {
		super.onResult(reqno, pkt);
		switch (reqno) {
		// Type-list response. Only status 200 hides the loading indicator, so any other status
		// leaves it shown and leaves the list adapter unset.
		case 2029:
			try {
				Integer stat = Integer.valueOf(Integer.parseInt(pkt
						.getStatus()));
				if (stat.intValue() == 200) {
					hideLoading();
					ArrayList tmpList = pkt.getList("PhoneType");
					String callStamp = pkt.getMessage();
					// Appends every returned type, top-level or not; onStart requests again only
					// while this list is empty.
					typeList.addAll(tmpList);

					// Synthetic first entry with tid and fid "0"; the response message is kept in
					// its des field.
					PhoneType callType = new PhoneType();
					callType.setTid("0");
					callType.setTname("拨打记录");
					callType.setFid("0");
					callType.setDes(callStamp);
					firstLevelList.clear();
					firstLevelList.add(callType);

					Iterator iterator = tmpList.iterator();
					while (iterator.hasNext()) {
						PhoneType tempType = (PhoneType) iterator.next();
						Integer fid = Integer.valueOf(Integer.parseInt(tempType
								.getFid()));
						// Only top-level types (fid 0) go into the first list; e.g. returned fids
						// 0, 0, 5 give three entries, counting the call-history one. A non-numeric
						// fid throws, is caught below and leaves the adapter unset.
						if (fid.intValue() == 0) {
							firstLevelList.add(tempType);
						}
					}

					typeAdapter = new PhoneTypeAdapter(this, app);
					phoneType1List.setAdapter(typeAdapter);
					phoneType1List
							.setOnScrollListener(new PhoneListScrollListener(
									this));

					phoneType1List
							.setOnItemClickListener(new PhoneTypeItemClickListener(
									this));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;

		// Search response: with status 200, the numeric message chooses which kind of result came
		// back.
		case 2031:
			try {
				Integer stat = Integer.valueOf(Integer.parseInt(pkt
						.getStatus()));
				if (stat.intValue() == 200) {
					// 0 返回电话列表，否则返回分类列表
					Integer result = Integer.valueOf(Integer.parseInt(pkt
							.getMessage()));
					if (result.intValue() == 0) {
						ArrayList resList = pkt.getList("PhoneList");
						// Results are appended to the shared static list, not cleared first and
						// not put in an intent.
						GlobalLists.firstList.addAll(resList);
						openPage(SearchPhoneListUi.class);
					} else {
						ArrayList resTypeList = pkt.getList("PhoneTypeList");
						// Type results go to the second shared list, while the search text travels
						// in the bundle under searchcon.
						GlobalLists.secondList.addAll(resTypeList);

						Bundle b = new Bundle();
						b.putString("searchcon", searchText);
						openPage(SearchPhoneTypeListUi.class, b);
					}
				}
				// 206，没有找到，换个词找找看
				if (stat.intValue() == 206) {
					showToast("没有找到，换个词找找看");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.phone);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = Integer.valueOf(dm.widthPixels);

		phoneType1List = (ListView) findViewById(R.id.lv_phoneType1List);

		phoneType2ListView = (PhoneTypeListView) findViewById(R.id.lv_phoneType2List);
		RelativeLayout.LayoutParams l1 = (RelativeLayout.LayoutParams) phoneType2ListView
				.getLayoutParams();
		l1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		l1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		l1.addRule(RelativeLayout.ALIGN_BOTTOM);
		// The second-level list spans the screen minus a 70dp strip on the left; e.g. a 1080px
		// screen where 70dp converts to 210px gives 870px.
		l1.width = screenWidth.intValue() - DensityUtil.dpToPx(app, 70.0F);
		l1.height = RelativeLayout.LayoutParams.MATCH_PARENT;
		phoneType2ListView.setLayoutParams(l1);

		gestureListener = new PhoneGestureListener(this);
		gestureDetector = new GestureDetector(this, gestureListener);

		searchInput = (EditText) findViewById(R.id.etxt_searchCon);
		searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(new PhoneSearchClickListener(this));

		addButton = (ImageView) findViewById(R.id.main_top_add);
		addButton.setOnClickListener(new PhoneAddClickListener(this));

		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new PhoneBackClickListener(this));
		// Stays shown until a type-list response with status 200 arrives.
		showLoading();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Key code 4 is the back key. This branch hides the second-level list, clears the first
		// list's selection with index -1 and returns false without calling the base class.
		if (keyCode == 4 && searchMode) {
			subTypeAdapter.refresh();
			Animation ani = AnimationUtils.loadAnimation(app,
					R.anim.phone_right_out);

			phoneType2ListView.setAnimation(ani);
			phoneType2ListView.setVisibility(View.GONE);
			searchMode = false;
			typeAdapter.setSelectedIndex(-1);
			typeAdapter.refresh();
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public void onStart() {
		super.onStart();
		topTitle = (TextView) findViewById(R.id.txt_top_type);
		String str = (new StringBuilder(String.valueOf(currentCustomer
				.getSitename()))).append("电话").toString();
		topTitle.setText(str);
		if (typeList.size() == 0) {
			String siteUrl = currentCustomer.getSurl();
			HashMap par = new HashMap();
			String siteId = currentCustomer.getSiteid();

			String base64 = null;
			AesEncryptor aes = new AesEncryptor();
			try {
				// The site id is Base64-encoded, AES-encrypted and hex-encoded; if that throws,
				// base64 stays null and is still sent as site_id.
				base64 = AesEncryptor.bytesToHex(aes.encrypt(Base64Utils
						.encode(siteId)));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			par.put("site_id", base64);
			par.put("customerid", currentCustomer.getCid());
			requestWithParams(2029, "/Phone/getTypeList", siteUrl, par);
		}
	}

}
