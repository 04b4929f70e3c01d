/*
 * Feeds the buy-house list from ui.dataList. Rows show the title, house type, area with a
 * square-metre suffix, nickname and creation time. refresh and loadData start a thread running
 * BuyhouseListLoadRunnable, which posts what=1 to this adapter's handler. BuyhouseListHandler then
 * calls notifyDataSetChanged on ui.adapter on the handler's thread.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.BuyhouseList;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.view.ViewFinder;

public class BuyhouseListAdapter extends BaseAdapter {

	final BuyhouseListUi ui;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Created during field setup, so the handler binds to the looper of the thread that builds the
	 * adapter.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new BuyhouseListHandler(this);

	public BuyhouseListAdapter(BuyhouseListUi ui, Context context) {
		super();
		this.ui = ui;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	public void refresh() {
		loadData();
	}

	public void loadData() {
		new Thread(new BuyhouseListLoadRunnable(this)).start();
	}

	@Override
	public int getCount() {
		return ui.dataList.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null and getItemId returns 0; other code reads rows straight from ui.dataList by
		// position.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only inflation is skipped for recycled rows; the five child views are looked up again on
		// every call.
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.buyhouselistitem, null);
		}

		TextView infoTitle = ViewFinder.find(convertView,R.id.info_title);
		TextView infoNick = ViewFinder.find(convertView,R.id.info_nick);
		TextView infoCreateTime = ViewFinder.find(convertView,R.id.info_createtime);
		
		TextView htypeView = ViewFinder.find(convertView,R.id.txt_buyhouseHtype);
		TextView hareaView = ViewFinder.find(convertView,R.id.txt_buyhouseHarea);

		BuyhouseList rentHouse = (BuyhouseList) ui.dataList.get(position);
		infoTitle.setText(rentHouse.getTitle());
		htypeView.setText(rentHouse.getHtype());
		hareaView.setText(rentHouse.getHarea() + "平米");
		infoNick.setText(rentHouse.getNick());
		// A timestamp is formatted as month-day and time, so no year is shown.
		infoCreateTime.setText(DateUtils.formatTimestamp(rentHouse.getCreatetime(),
				"MM-dd HH:mm:ss"));
		return convertView;
	}

}
