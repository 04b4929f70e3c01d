/*
 * List adapter that draws the comments held in WbuyInfoUi.comments, one commentitem row each with
 * content, nickname and time. It stores no data of its own: count and rows read the shared list at
 * call time. refresh and loadComments start a thread whose runnable only posts message 1 to
 * refreshHandler. The handler then calls notifyDataSetChanged on the UI's comment adapter, on the
 * handler's own thread.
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
import com.lw.xiaocheng.model.WbuyCommentList;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.SmileyParser;

public class CommentListAdapter3 extends BaseAdapter {
	final WbuyInfoUi wbuyInfoUi;
	private Context context;
	private LayoutInflater inflater;

	public CommentListAdapter3(WbuyInfoUi wbuyInfoUi, Context context) {
		this.wbuyInfoUi = wbuyInfoUi;
		this.context = context;
        this.inflater = LayoutInflater.from(this.context);
	}

	public void refresh(){
		loadComments();
	}
	
	/**
	 * The worker thread loads nothing itself. It only routes back through refreshHandler, so the
	 * notify runs on the thread that created the handler.
	 */
	public void loadComments(){
		new Thread(new CommentRefreshRunnable(this)).start();
	}

	/**
	 * Built in a field initializer, so it binds to the looper of whichever thread constructs the
	 * adapter.
	 */
	@SuppressLint("HandlerLeak")
	Handler refreshHandler = new CommentRefreshHandler(this);

	@Override
	public int getCount() {
		return wbuyInfoUi.comments.size();
	}

	@Override
	public Object getItem(int position) {
		// Items and ids are not exposed; getView reads the shared list directly by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused. All three text fields are set below, so a reused row never
		// keeps the previous comment's text.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.commentitem, null);
		}
		TextView txt_content = (TextView) convertView
				.findViewById(R.id.txt_content);

		TextView txt_nick = (TextView) convertView.findViewById(R.id.txt_nick);

		TextView txt_modifytime = (TextView) convertView
				.findViewById(R.id.txt_modifytime);
		WbuyCommentList  wbuyComment = (WbuyCommentList) wbuyInfoUi.comments.get(position);
		// A new SmileyParser is built for every row drawn. It turns smiley codes in the content
		// into images.
		SmileyParser smileyParser = new SmileyParser(context);
		txt_content.setText(smileyParser.replaceSmileys(wbuyComment.getContent()));
		txt_nick.setText(wbuyComment.getNick());
		// The pattern shows month-day and time without the year.
		txt_modifytime.setText(DateUtils.formatTimestamp(
				wbuyComment.getModifytime(), "MM-dd HH:mm:ss"));

		return convertView;
	}

}
