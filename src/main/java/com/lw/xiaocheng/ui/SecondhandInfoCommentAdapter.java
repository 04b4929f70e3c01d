/*
 * Backs the comment list on a SecondhandInfoUi screen and reads its rows straight from
 * ownerUi.comments. refresh and loadComments start a SecondhandInfoCommentReloadTask on a new
 * thread, and that task posts message 1 to this adapter's handler. The handler calls
 * notifyDataSetChanged on the thread that built the adapter, so ownerUi.comments must already hold
 * the new rows when refresh is called.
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
import com.lw.xiaocheng.model.SecondhandCommentList;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.SmileyParser;

public class SecondhandInfoCommentAdapter extends BaseAdapter {
	
	final SecondhandInfoUi ownerUi;
	/**
	 * The handler is built in the field initializer, so it binds to the looper of the thread that
	 * constructs the adapter.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new SecondhandInfoCommentAdapterHandler(this);

    private LayoutInflater inflater;
    private Context context; 
    
    public SecondhandInfoCommentAdapter(SecondhandInfoUi activity,Context context) {
    	ownerUi=activity;
        this.context = context; 
        inflater = LayoutInflater.from(this.context); 
    }
    
    public void refresh(){
    	loadComments();
    }
    
    public void loadComments(){
		SecondhandInfoCommentReloadTask task=new SecondhandInfoCommentReloadTask(SecondhandInfoCommentAdapter.this);
		Thread thread=new Thread(task);
		thread.start();
    }
	
	@Override
	public int getCount() {
		return ownerUi.comments.size();
	}

	/**
	 * getItem and getItemId return placeholders, and rows are read by position from
	 * ownerUi.comments instead.
	 */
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
        // Only a null convertView inflates a new commentitem layout. A recycled row is refilled in
        // place.
        if(v == null) 
            v =  inflater.inflate(R.layout.commentitem, null);
        TextView txtContent=(TextView)v.findViewById(R.id.txt_content);
        TextView txtNick=(TextView)v.findViewById(R.id.txt_nick);
        TextView txtModifyTime=(TextView)v.findViewById(R.id.txt_modifytime);
		SecondhandCommentList model=ownerUi.comments.get(position);
        // A new SmileyParser is created for every row, and the comment content passes through
        // replaceSmileys before it is shown.
        SmileyParser sp = new SmileyParser(this.context);  

		txtContent.setText(sp.replaceSmileys(model.getContent()));
		txtNick.setText(model.getNick());
		txtModifyTime.setText(DateUtils.formatTimestamp(model.getModifytime(),"MM-dd HH:mm:ss"));

		return v;
	}

}
