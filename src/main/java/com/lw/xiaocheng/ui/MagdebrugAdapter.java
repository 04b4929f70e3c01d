/*
 * List adapter that builds one row per MagdebrugList in listUi.items, showing title, rental, type,
 * nick and creation time. loadData and refresh start a worker thread running
 * MagdebrugListAdapterLoadTask, which only posts message 1 to handler. MagdebrugListAdapterHandler
 * then calls notifyDataSetChanged on listUi.adapter.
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
import com.lw.xiaocheng.model.MagdebrugList;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.view.ViewFinder;

public class MagdebrugAdapter extends BaseAdapter {

	final MagdebrugListUi listUi;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds this adapter, so the
	 * redraw runs there instead of on the worker thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new MagdebrugListAdapterHandler(this);
	
	private LayoutInflater inflater;
	private Context context;
	
	public MagdebrugAdapter(MagdebrugListUi ui, Context context) {
		super();
		listUi = ui;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	public void refresh() {
		loadData();
	}
	
	public void loadData() {
		new Thread(new MagdebrugListAdapterLoadTask(this)).start();
	}
	
	@Override
	public int getCount() {
		return listUi.items.size();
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
		// Inflates only when no recycled row is passed in; all five texts are then overwritten, so
		// nothing from an earlier position stays on screen.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.magdebruglistitem, null);
		}
		
		TextView titleView = (TextView) ViewFinder.find(convertView, R.id.info_title);
		TextView txtTalView = (TextView) ViewFinder.find(convertView, R.id.txt_magdebrugTal);
		TextView txtHtypeView = (TextView) ViewFinder.find(convertView, R.id.txt_magdebrugHtype);
		TextView nickView = (TextView) ViewFinder.find(convertView, R.id.info_nick);
		TextView createTimeView = (TextView) ViewFinder.find(convertView, R.id.info_createtime);
		
		MagdebrugList info = (MagdebrugList) listUi.items.get(position);
		titleView.setText(info.getTitle());
		// A rental of exactly "0" shows as 面议; any other value gets 元 appended, e.g. "1500"
		// becomes "1500元".
		txtTalView.setText(info.getTal().equals("0") ? "面议" : info.getTal() + "元");
		txtHtypeView.setText(info.getHtype());
		nickView.setText(info.getNick());
		createTimeView.setText(DateUtils.formatTimestamp(info.getCreatetime(), "MM-dd HH:mm:ss"));
		
		return convertView;
	}
}
