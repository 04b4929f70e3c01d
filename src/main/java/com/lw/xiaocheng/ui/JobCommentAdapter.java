/*
 * Binds the comments of a JobCommentListUi to list rows; the rows are read from ui.comments, not
 * from a list held here. refresh starts a thread that posts message 1 to this adapter's handler,
 * and the handler calls notifyDataSetChanged on its own looper.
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
import com.lw.xiaocheng.model.JobCommentList;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.SmileyParser;

public class JobCommentAdapter extends BaseAdapter {
	final JobCommentListUi ui;
	private Context context;
	private LayoutInflater inflater;// 动态布局映射
	
	/**
	 * Built without a Looper argument, so its messages run on the looper of the thread that
	 * constructs the adapter.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new JobCommentAdapterHandler(
			this);
	
	public JobCommentAdapter(JobCommentListUi ui,Context context) {
		super();
		this.ui=ui;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
	public void refresh() {
		refreshInBackground();
	}
	
	/**
	 * The new thread only posts message what=1; the redraw itself happens on the handler's thread.
	 */
	public void refreshInBackground() {
		new Thread(new JobCommentReloadTask(this)).start();
	}	

	@Override
	public int getCount() {
		return ui.comments.size();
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
		if (convertView == null) {
			// Recycled rows are reused, so all four TextViews are looked up again and their text
			// is overwritten on every call.
			convertView = this.inflater.inflate(R.layout.commentitem, null);
		}
		TextView textView_content = (TextView) convertView
				.findViewById(R.id.txt_content);
		TextView textView_nick = (TextView) convertView
				.findViewById(R.id.txt_nick);
		TextView textView_modifytime = (TextView) convertView
				.findViewById(R.id.txt_modifytime);
		TextView textView_floor = (TextView) convertView
				.findViewById(R.id.txt_floor);
		JobCommentList comment = (JobCommentList) ui.comments.get(position);
	
		// A new parser is built for each row, and smiley codes in the content are replaced with
		// its output before display.
		SmileyParser parser=new SmileyParser(this.context);
		CharSequence contentString=parser.replaceSmileys(comment.getContent());
		textView_content.setText(contentString);
		textView_nick.setText(comment.getNick());
		textView_modifytime.setText(DateUtils.formatTimestamp(
				comment.getModifytime(),
				"MM-dd HH:mm:ss"));

		// The floor number is position plus one, so the first row shows 1 followed by the suffix
		// string.
		int postNum = position + 1;
		textView_floor
				.setText(Integer.toString(postNum) + "\u697c");
		
		return convertView;
	}
	
	
}
