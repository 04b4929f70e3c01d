/*
 * Backs the comment list on a SellhouseCommentListUi screen. It reads rows from ownerUi.comments
 * and shows each comment's content, nick, modify time and a floor number. refresh and loadComments
 * run a DelayedMessageTask on a new thread. The list is redrawn when
 * SellhouseCommentAdapterHandler receives message 1 on the thread that built the adapter.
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
import com.lw.xiaocheng.model.SellhouseCommentList;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.SmileyParser;

public class SellhouseCommentAdapter extends BaseAdapter {
	
	final SellhouseCommentListUi ownerUi;
	/**
	 * The handler is built in the field initializer, so it uses the looper of the constructing
	 * thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new SellhouseCommentAdapterHandler(this);

    private LayoutInflater inflater;
    private Context context; 
    
    public SellhouseCommentAdapter(SellhouseCommentListUi activity,Context context) {
    	ownerUi=activity;
        this.context = context; 
        inflater = LayoutInflater.from(this.context); 
    }
    
    public void refresh(){
    	loadComments();
    }
    
    public void loadComments(){
		DelayedMessageTask task=new DelayedMessageTask(SellhouseCommentAdapter.this);
		Thread thread=new Thread(task);
		thread.start();
    }
	
	@Override
	public int getCount() {
		return ownerUi.comments.size();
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
		View v=convertView;
        // Only a null convertView inflates commentitem. A recycled row is refilled.
        if(v == null) 
            v =  inflater.inflate(R.layout.commentitem, null);
        TextView txtContent=(TextView)v.findViewById(R.id.txt_content);
        TextView txtNick=(TextView)v.findViewById(R.id.txt_nick);
        TextView txtModifyTime=(TextView)v.findViewById(R.id.txt_modifytime);
        TextView txtFloor=(TextView)v.findViewById(R.id.txt_floor);
		SellhouseCommentList model=ownerUi.comments.get(position);
        // A SmileyParser is created for each row so that the content passes through
        // replaceSmileys.
        SmileyParser sp = new SmileyParser(this.context);  

		txtContent.setText(sp.replaceSmileys(model.getContent()));
		txtNick.setText(model.getNick());
		txtModifyTime.setText(DateUtils.formatTimestamp(model.getModifytime(),"MM-dd HH:mm:ss"));

		// Floor numbers are one-based from the list position. For example, position 0 shows 1楼 and
		// position 9 shows 10楼.
		String floor=Integer.toString(position+1);
        txtFloor.setText(floor+"楼");

		return v;
	}

}
