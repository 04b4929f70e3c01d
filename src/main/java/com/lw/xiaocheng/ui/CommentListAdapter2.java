/*
 * Adapter for the comment list of MagdebrugCommentListUi. It reads ui.commentList directly and
 * keeps no copy of its own. refresh and loadData start a thread that posts message 1 to handler,
 * and CommentListHandler then calls notifyDataSetChanged on ui.adapter on the handler's thread.
 * Each row shows the content with smileys parsed, the nickname, a formatted time and a floor
 * number.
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
import com.lw.xiaocheng.model.MagdebrugCommentList;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.SmileyParser;

public class CommentListAdapter2 extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	final MagdebrugCommentListUi ui;
	
	/**
	 * The handler is created with the adapter, so it binds to the looper of the thread that builds
	 * the adapter, and messages from CommentRefreshTask2 are handled there.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CommentListHandler(this);

	public CommentListAdapter2(final MagdebrugCommentListUi ui, Context context) {
		super();
		this.ui = ui;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	public void refresh() {
		loadData();
	}

	public void loadData() {
		new Thread(new CommentRefreshTask2(this)).start();
	}

	public int getCount() {
		// The count tracks the shared list, so any change to ui.commentList needs a refresh before
		// the list view next lays out.
		return ui.commentList.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// Rows are recycled, but all four fields are set below on every call, so a reused row
		// never keeps old text.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.commentitem, null);
		}
		TextView content = (TextView) convertView
				.findViewById(R.id.txt_content);
		TextView nick = (TextView) convertView.findViewById(R.id.txt_nick);
		TextView modifytime = (TextView) convertView
				.findViewById(R.id.txt_modifytime);
		TextView floor = (TextView) convertView.findViewById(R.id.txt_floor);
		MagdebrugCommentList comment = (MagdebrugCommentList) ui.commentList.get(position);

		SmileyParser parser = new SmileyParser(context);
		content.setText(parser.replaceSmileys(comment.getContent()));

		nick.setText(comment.getNick());
		modifytime.setText(DateUtils.formatTimestamp(comment.getModifytime(), "MM-dd HH:mm:ss"));
		// Floor labels are one-based: position 2 shows "3" followed by the floor suffix.
		String floorStr = Integer.toString(position + 1);
		floor.setText(floorStr + "楼");
		return convertView;
	}
}
