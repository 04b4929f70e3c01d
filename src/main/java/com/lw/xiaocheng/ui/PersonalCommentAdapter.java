/*
 * Builds the rows of a comment list straight from the screen's comments list, so getItem and
 * getItemId carry no data. refresh and reloadData start a thread running
 * CommentAdapterRefreshTask, and its message comes back to the handler here, which triggers
 * notifyDataSetChanged. Callers therefore change the list first and then call refresh.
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
import com.lw.xiaocheng.model.PersonalCommentList;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.SmileyParser;

public class PersonalCommentAdapter extends BaseAdapter {
	final PersonalCommentListUi ui;
	private Context context;
	private LayoutInflater inflater;

	/**
	 * Created along with the adapter, so it posts back to the looper of the thread that
	 * constructed the adapter.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CommentAdapterHandler2(this);

	public PersonalCommentAdapter(PersonalCommentListUi ui, Context context) {
		this.ui = ui;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public void refresh() {
		reloadData();
	}

	public void reloadData() {
		new Thread(new CommentAdapterRefreshTask(this)).start();
	}

	@Override
	public int getCount() {
		return ui.comments.size();
	}

	@Override
	public Object getItem(int paramInt) {
		return null;
	}

	@Override
	public long getItemId(int paramInt) {
		return 0;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		if (paramView == null) {
			// A recycled row is reused as it is; every field is set again below, so no text from
			// an earlier row remains.
			paramView = inflater.inflate(R.layout.commentitem, null);
		}
		TextView txt_content = (TextView) paramView.findViewById(R.id.txt_content);
		TextView txt_nick = (TextView) paramView.findViewById(R.id.txt_nick);
		TextView txt_modifytime = (TextView) paramView.findViewById(R.id.txt_modifytime);
		TextView txt_floor = (TextView) paramView.findViewById(R.id.txt_floor);
		PersonalCommentList item = ui.comments.get(paramInt);
		SmileyParser parser = new SmileyParser(this.context);
		CharSequence span = parser.replaceSmileys(item.getContent());
		txt_content.setText(span);
		txt_nick.setText(item.getNick());
		txt_modifytime.setText(DateUtils.formatTimestamp(item.getModifytime(), "MM-dd HH:mm:ss"));
		// Floors count from one, so position 0 shows 1楼.
		String floorTemp = Integer.toString(paramInt + 1);
		txt_floor.setText(floorTemp + "楼");
		return paramView;
	}

}
