/*
 * Backs the comment preview list on the coupon detail screen with the ui's commentList, one
 * commentitem row per entry showing smiley-parsed content, nick, the modify time as month-day
 * hour:minute and a floor label. Its handler calls notifyDataSetChanged on the ui's commentAdapter
 * when it gets message 1; this class never sends that message.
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

public class CouponInfoCommentAdapter extends BaseAdapter {

	/**
	 * Created as a field initializer, so it binds to the looper of the thread that constructs the
	 * adapter.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CouponInfoCommentAdapterHandler(this);

	final CouponInfoUi ui;

	public CouponInfoCommentAdapter(CouponInfoUi ui,
			Context context) {
		this.ui = ui;

		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	private Context context;

	private LayoutInflater inflater;

	@Override
	public int getCount() {

		return this.ui.commentList.size();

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
		// A row is inflated only when the list offers no recycled view.
		if (view == null) {
			view = this.inflater.inflate(R.layout.commentitem, null);
		}

		TextView contentText = (TextView) view
				.findViewById(R.id.txt_content);
		TextView nickText = (TextView) view.findViewById(R.id.txt_nick);
		TextView modifyText = (TextView) view
				.findViewById(R.id.txt_modifytime);
		TextView floorText = (TextView) view.findViewById(R.id.txt_floor);

		CouponCommentList commentItem = (CouponCommentList) this.ui.commentList
				.get(position);
		SmileyParser parser = new SmileyParser(this.context);
		contentText.setText(parser.replaceSmileys(commentItem.getContent()));
		nickText.setText(commentItem.getNick());
		modifyText.setText(DateUtils.formatTimestamp(
				commentItem.getModifytime(), "MM-dd HH:mm"));
		// Floor is position plus one, so position 2 shows 3楼.
		String pos_str = Integer.toString(position + 1);
		String floor_str = pos_str + "楼";

		floorText.setText(floor_str);

		return view;
	}

}
