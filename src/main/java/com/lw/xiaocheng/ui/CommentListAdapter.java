/*
 * Adapter that draws the comments held in the owning BuyhouseCommentListUi's comments list. Each
 * row shows the content with smileys turned into images, the nickname, a formatted time and a
 * floor number. refresh starts a new thread running CommentRefreshTask, which messages the
 * handler, and the handler then calls notifyDataSetChanged back on its own thread.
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
import com.lw.xiaocheng.model.BuyhouseCommentList;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.SmileyParser;

public class CommentListAdapter extends BaseAdapter {
	final BuyhouseCommentListUi ui;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the adapter, so redraw
	 * notifications run there and not on the worker thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CommentAdapterHandler(this);

	public CommentListAdapter(BuyhouseCommentListUi ui, Context context) {
		this.ui = ui;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	public void refresh() {
		loadComments();
	}

	public void loadComments() {
		new Thread(new CommentRefreshTask(this)).start();
	}

	@Override
	public int getCount() {
		// The row count is read straight from the ui's list, so the ui must change that list
		// before it asks for a refresh.
		return this.ui.comments.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return null and 0; getView reads each row from the ui's list by
		// position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, but the four text views are looked up again on every call.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.commentitem, null);
		}
		TextView txtContent = (TextView) convertView.findViewById(R.id.txt_content);
		TextView txtNick = (TextView) convertView.findViewById(R.id.txt_nick);
		TextView txtModifyTime = (TextView) convertView.findViewById(R.id.txt_modifytime);
		TextView txtFloor = (TextView) convertView.findViewById(R.id.txt_floor);
		BuyhouseCommentList comment = (BuyhouseCommentList) this.ui.comments.get(position);
		SmileyParser smileyParser = new SmileyParser(context);
		CharSequence content = smileyParser.replaceSmileys(comment.getContent());		
		txtContent.setText(content);
		txtNick.setText(comment.getNick());
		String strModifyTime = DateUtils.formatTimestamp(comment.getModifytime(),
				"MM-dd HH:mm:ss");
		txtModifyTime.setText(strModifyTime);
		// Floor numbers start at 1: position 0 shows 1楼 and position 4 shows 5楼.
		String floor = Integer.toString(position + 1);
		txtFloor.setText(floor + "楼");
		return convertView;
	}

}
