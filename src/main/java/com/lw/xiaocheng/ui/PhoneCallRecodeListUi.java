/*
 * Lists the current customer's call records and applies praise updates to them. onStart requests
 * /Phone/getPhoneCallRecodeList under result id 2045, but only while callRecords is empty.
 * onResult appends the returned records and attaches a new PhoneCallRecodeAdapter. Result id 2042
 * raises the praise count of the record whose id the server echoes back. Until records arrive, an
 * empty-state message added in onCreate is shown in place of the list.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.PhoneList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 拨打记录界面
 */
public class PhoneCallRecodeListUi extends BaseUiAuth {

	// 标题
	private TextView titleView;

	private ImageView backImage;
	//清空按钮
	private ImageView clearImage;

	private ListView listView;

	/**
	 * Accumulates records across responses. Its size decides in onStart whether a fetch is needed.
	 */
	ArrayList<PhoneList> callRecords = new ArrayList<PhoneList>();

	PhoneCallRecodeAdapter callRecordAdapter;
	
	@Override
	public void onResult(int id, ResponseParser parser) {
		super.onResult(id, parser);
		switch (id) {
		case 2045:
			try {
				Integer status = Integer.valueOf(parser.getStatus());
				if (status == 200) {
					ArrayList<PhoneList> phoneList = (ArrayList<PhoneList>) parser
							.getList("PhoneList");
					for (PhoneList tmpPhone : phoneList) {
						callRecords.add(tmpPhone);
					}
					// A new adapter is created and set on each successful 2045 reply; the existing
					// one is not refreshed.
					callRecordAdapter = new PhoneCallRecodeAdapter(this,app);
					listView.setAdapter(callRecordAdapter);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 2042:
			try {
				int status = Integer.parseInt(parser.getStatus());
				// For 2042, the message holds the id of the praised record on success, or the text
				// to toast otherwise.
				String data = parser.getMessage();
				if (status == 200) {
					int caLength = callRecords.size();
					for (int i = 0; i < caLength; i++) {
						PhoneList ci = (PhoneList) callRecords.get(i);
						// Praise is parsed for each record before the id check, so a non-numeric
						// value on an earlier record throws and the catch ends the update. For
						// example, a matching record with praise "4" becomes "5".
						int praise = Integer.parseInt(ci.getPraise());
						praise++;
						if (ci.getId().equals(data)) {
							((PhoneList) callRecords.get(i)).setPraise(Integer
									.toString(praise));
							callRecordAdapter.refresh();
							// Only the first record with a matching id is updated.
							break;
						}
					}				
				} else {
					showToast(data);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phonecallrecodelist);
		listView = (ListView) findViewById(R.id.lv_mListView);
        showEmptyView(listView,"您还没有拨号记录");
        
        backImage = (ImageView) findViewById(R.id.img_top_back);
		backImage.setOnClickListener(new PhoneCallRecodeClickListener(this));

		clearImage = (ImageView) findViewById(R.id.main_top_clear);
		clearImage.setOnClickListener(new PhoneCallRecodeClearClickListener(this));
	}

	/**
	 * 在传递的ListView为空时显示提示信息
	 * 
	 * @param listView
	 *            ListView，为空时显示提示信息的ListView
	 * @param text
	 *            String，要显示的文字信息
	 */
	public void showEmptyView(ListView listView, String text) {
		// The list's parent must be a ViewGroup that can take one more child. This text view is
		// added beside the list and sized to match the parent.
		TextView emptyView = new TextView(this);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		emptyView.setText(text);

		emptyView.setGravity(Gravity.CENTER);
		// ListView.setEmptyView toggles the view's visibility itself, so it starts GONE and shows
		// only while the adapter is null or empty.
		emptyView.setVisibility(View.GONE);
		((ViewGroup) (listView.getParent())).addView(emptyView);
		listView.setEmptyView(emptyView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		titleView = (TextView) findViewById(R.id.txt_top_type);
		titleView.setText("拨打记录");
		
		// Skipping the fetch when records are already loaded stops a return to this screen from
		// appending the same records again.
		if(callRecords.size()==0)
	    {
			String reqUrl = currentCustomer.getSurl();
			HashMap<String, Object> params = new HashMap<String, Object>();
			String siteid = currentCustomer.getSiteid();
			AesEncryptor aesEncryptor = new AesEncryptor();
			String encryptSiteId = null;
			try {
				encryptSiteId = AesEncryptor.bytesToHex(aesEncryptor
						.encrypt(Base64Utils.encode(siteid)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// site_id uses the same encoding as the other screens: Base64, then AES, then hex. A
			// failed encryption leaves it null.
			params.put("site_id", encryptSiteId);
			params.put("customerid", currentCustomer.getCid());
			requestWithParams(
					2045,
					"/Phone/getPhoneCallRecodeList", reqUrl,
					params);
	    }
	}
}
