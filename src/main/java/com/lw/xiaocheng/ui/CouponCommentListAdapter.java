/*
 * Feeds the comment list screen from the ui's shared comments list, one commentitem row per entry
 * with smiley-parsed content, nick, a formatted modify time and a floor label. A reload fetches
 * nothing: reloadAsync starts a thread whose runnable posts message 1 to this adapter's handler,
 * which then calls notifyDataSetChanged on the ui's commentAdapter on the handler's thread.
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
import com.lw.xiaocheng.model.CouponCommentList;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.SmileyParser;

public class CouponCommentListAdapter extends BaseAdapter {
	/**
	 * Created as a field initializer, so it binds to the looper of the thread that constructs the
	 * adapter; CouponCommentNotifyRunnable posts here.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CouponCommentAdapterHandler(this);

	final CouponCommentListUi ui;

	public CouponCommentListAdapter(CouponCommentListUi ui,
			Context context) {
		this.ui = ui;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	private Context context;

	private LayoutInflater inflater;

	public void refresh() {
		this.reloadAsync();
	}

	public void reloadAsync() {
		new Thread(new CouponCommentNotifyRunnable(this))
				.start();
	}

	// BaseAdapter
	@Override
	public int getCount() {

		return this.ui.comments.size();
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
		View view = convertView;
		// A row is inflated only when the list offers no recycled view; recycled rows are refilled
		// below.
		if (view == null) {
			view = this.inflater.inflate(R.layout.commentitem, null);
		}

		TextView contentText = (TextView) view
				.findViewById(R.id.txt_content);
		TextView nickText = (TextView) view.findViewById(R.id.txt_nick);
		TextView modifyText = (TextView) view
				.findViewById(R.id.txt_modifytime);
		TextView floorText = (TextView) view.findViewById(R.id.txt_floor);

		CouponCommentList commentItem = (CouponCommentList) this.ui.comments
				.get(position);
		SmileyParser parser = new SmileyParser(this.context);
		contentText.setText(parser.replaceSmileys(commentItem.getContent()));
		nickText.setText(commentItem.getNick());
		modifyText.setText(DateUtils.formatTimestamp(
				commentItem.getModifytime(), "MM-dd HH:mm:ss"));
		// Floor is position plus one, so position 0 shows 1楼.
		String pos_str = Integer.toString(position + 1);
		String floor_str = pos_str + "楼";
		floorText.setText(floor_str);

		return view;
	}
}
