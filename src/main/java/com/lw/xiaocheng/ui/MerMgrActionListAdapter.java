/*
 * List adapter that renders the owner's items list into mermgrsubmitteditem rows, each showing
 * name, view and exchange values, a status label and a comment. It reads owner.items on every call
 * rather than keeping a copy, so changes to that list show only after notifyDataSetChanged.
 * getItem and getItemId return fixed placeholders, so callers such as the item click listener look
 * entries up in owner.items by position.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;

public class MerMgrActionListAdapter  extends BaseAdapter {
	final MerMgrUi owner;
	private Context context;
	private LayoutInflater inflater;
	
	public MerMgrActionListAdapter(MerMgrUi merMgrUi, Context context){
		super();
		this.owner = merMgrUi;
		this.context=context;
		this.inflater=LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// Row count comes straight from owner.items, so that list must already exist when the list
		// view first asks for a count.
		return owner.items.size();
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
			// A recycled row is reused as it is, and a new row is inflated only when none is
			// offered. Because no holder is kept, the text views are looked up again on every
			// call.
			convertView = inflater.inflate(R.layout.mermgrsubmitteditem,null);
		}     
		if((owner.items!=null)&&(owner.items.size()>0)){
	        // 绑定对象
			TextView actionNametxt = (TextView) convertView.findViewById(R.id.txt_actionname);
			TextView viewTxt = (TextView) convertView.findViewById(R.id.txt_view);
			TextView exchangeTxt = (TextView) convertView.findViewById(R.id.txt_exchange);
			TextView statusTxt = (TextView) convertView.findViewById(R.id.txt_status);
			TextView commentTxt = (TextView) convertView.findViewById(R.id.txt_comment);
	
			// 设置显示值
			actionNametxt.setText(owner.items.get(position).getName());
			viewTxt.setText(owner.items.get(position).getView());
			exchangeTxt.setText(owner.items.get(position).getExchange());
			
			String statData = owner.items.get(position).getStatus();
			String stat = null;
			// Maps status codes to labels: "0" not reviewed, "1" not started, "2" in progress, "3"
			// ended. Any other code leaves stat null, and the status text is then set to null.
			if(statData.equals("0"))
				stat = "未审核";
			else if(statData.equals("1"))
				stat = "未开始";
			else if(statData.equals("2"))
				stat = "进行中";
			else if(statData.equals("3"))
				stat = "已结束";
			statusTxt.setText(stat);
			commentTxt.setText(owner.items.get(position).getComment());
		}
		return convertView;
	}
}
