/*
 * List adapter for a merchant's comments that reads owner.comments on each call and renders each
 * entry into a commentitem row. loadData starts a thread that posts message 1 to this adapter's
 * handler. The handler then calls notifyDataSetChanged on the owner's adapter on the handler's own
 * thread, so refresh causes a redraw without touching views from the background thread.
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
import com.lw.xiaocheng.model.MerchantCommentList;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.SmileyParser;

public class MerchantCommentListAdapter extends BaseAdapter {
	final MerchantCommentListUi owner;
	@SuppressLint("HandlerLeak")
	Handler handler = new MerchantCommentListAdapterHandler(this);
	private Context context;   
	private LayoutInflater inflater;
	
	public MerchantCommentListAdapter(MerchantCommentListUi merchantCommentListUi, Context context) {
		super();
		this.owner = merchantCommentListUi;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	public void refresh() {
		loadData();
	}
	
	public void loadData() {
		// The worker thread loads nothing itself; it only posts message 1, so the redraw runs on
		// the handler's thread.
		new Thread(new MerchantCommentListLoadRunnable(this)).start();
	}
	
	@Override
	public int getCount() {
		return owner.comments.size();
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
			convertView = inflater.inflate(R.layout.commentitem, null);
		}
		
		TextView contentTextView = (TextView) convertView.findViewById(R.id.txt_content);//评价内容
		TextView nickTextView = (TextView) convertView.findViewById(R.id.txt_nick);//评价人
		TextView modtimeTextView = (TextView) convertView.findViewById(R.id.txt_modifytime);//最后修改时间
		TextView floorText = (TextView) convertView.findViewById(R.id.txt_floor);//楼层
		
		MerchantCommentList mcl = owner.comments.get(position);
		// Smiley codes in the comment text are swapped for images by SmileyParser before display.
		contentTextView.setText(new SmileyParser(context).replaceSmileys(mcl.getContent())); //内容
		nickTextView.setText(mcl.getNick());  //发布者名
		modtimeTextView.setText(DateUtils.formatTimestamp(mcl.getModifytime(), "MM-dd HH:mm:ss"));  //时间
		// Floor numbers are 1-based from the position; for example, position 0 shows "1楼" and
		// position 4 shows "5楼".
		String floor_s = Integer.toString(position + 1);
		floorText.setText(floor_s + "楼");//楼层
		
		return convertView;
	}

}
