/*
 * List adapter that renders the comments in RentCommentListUi.comments, one row per entry,
 * numbered as floors from 1. It keeps no list of its own, so the row count and contents come from
 * that screen list. refresh and loadComments start a thread whose only work is to post a what=1
 * message. RentCommentAdapterHandler handles that message and calls notifyDataSetChanged on the
 * screen's commentAdapter, on the handler's thread.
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
import com.lw.xiaocheng.model.RentCommentList;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.SmileyParser;

public class RentCommentAdapter extends BaseAdapter {
	final RentCommentListUi commentUi;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * The handler is created with no looper argument, so it binds to the looper of the thread that
	 * constructs this adapter, and redraws run on that thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new RentCommentAdapterHandler(this);

	public RentCommentAdapter(RentCommentListUi ui, Context context) {
		super();
		commentUi = ui;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	public void refresh() {
		loadComments();
	}

	public void loadComments() {
		new Thread(new CommentReloadRunnable(this)).start();
	}

	public int getCount() {
		return commentUi.comments.size();
	}

	/**
	 * getItem returns null and getItemId returns 0, so rows are looked up by position in
	 * commentUi.comments instead.
	 */
	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parents) {
		// A recycled row is reused as is; only a null convertView causes a new inflate.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.commentitem, null);
		}

		TextView txtContent = (TextView) convertView.findViewById(R.id.txt_content);
		TextView txtNick = (TextView) convertView.findViewById(R.id.txt_nick);
		TextView txtModifyTime = (TextView) convertView.findViewById(R.id.txt_modifytime);
		TextView txtfloor = (TextView) convertView.findViewById(R.id.txt_floor);
		RentCommentList comment = (RentCommentList) commentUi.comments.get(position);
		// A new SmileyParser is built for every row rendered and turns smiley codes in the content
		// into displayable text.
		SmileyParser parser = new SmileyParser(this.context);

		txtContent.setText(parser.replaceSmileys(comment.getContent()));
		txtNick.setText(comment.getNick());
		txtModifyTime.setText(DateUtils.formatTimestamp(comment.getModifytime(), "MM-dd HH:mm:ss"));

		// The floor label is the position plus one, so position 0 shows "1楼" and position 4 shows
		// "5楼".
		String floor = Integer.toString(position + 1);
		txtfloor.setText(new StringBuilder(String.valueOf(floor)).append("楼").toString());
		return convertView;
	}
}
