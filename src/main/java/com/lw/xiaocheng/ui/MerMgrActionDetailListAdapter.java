/*
 * Adapter for the list of cards under an action, with one row per SubmitInfo in
 * merMgrListUi.items. Rows are reused when convertView is given. Status "1" shows the exchange
 * date, and any other status hides both exchange-time views. Errors while binding are printed, and
 * the row is returned as it stands.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.SubmitInfo;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.LogUtils;

public class MerMgrActionDetailListAdapter extends BaseAdapter {

	final MerMgrActionDetailListUi merMgrListUi;

	private LayoutInflater inflater;
	private Context context;
	
	public MerMgrActionDetailListAdapter(MerMgrActionDetailListUi ui, Context context) {
		super();
		merMgrListUi = ui;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return merMgrListUi.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogUtils.d("MerMgrActionDetailListUi", "getView, position=" + position + " converView=" + convertView);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mermgractionlistitem, null);
		}
		
		TextView txtCardNumView = (TextView) convertView.findViewById(R.id.txt_cardnum);
		TextView txtActionContentView = (TextView) convertView.findViewById(R.id.txt_actioncontent);
		TextView txtNick = (TextView) convertView.findViewById(R.id.txt_nick);
		TextView txtUid = (TextView) convertView.findViewById(R.id.txt_customerid);
		TextView txtExcTimeTip = (TextView) convertView.findViewById(R.id.txt_exchangetime_txt);
		TextView txtExcTime = (TextView) convertView.findViewById(R.id.txt_exchangetime);
		
		try {
			// With a null or empty list nothing is bound, and the inflated or recycled row is
			// returned unchanged.
			if (merMgrListUi.items != null && merMgrListUi.items.size() > 0) {
				SubmitInfo info = (SubmitInfo) merMgrListUi.items.get(position);
				
				if (info != null) {
					//设置兑换时间
					if (merMgrListUi.status.equals("1")) {
						txtExcTimeTip.setVisibility(View.VISIBLE);
						txtExcTime.setVisibility(View.VISIBLE);
						txtExcTime.setText(DateUtils.formatTimestamp(info.getExchangeTime(), "yyyy-MM-dd"));
					} else {
						txtExcTimeTip.setVisibility(View.GONE);
						txtExcTime.setVisibility(View.GONE);
					}
					
					txtCardNumView.setText(info.getCode());
					txtActionContentView.setText(info.getBiaodi());
					txtNick.setText(info.getNick());
					txtUid.setText(info.getUid());
				}
			}
		} catch (Exception e) {
			// Any exception, such as a failed cast or a null status, is printed, and the partly
			// bound row is still returned.
			e.printStackTrace();
		}
		
		return convertView;
	}
}
