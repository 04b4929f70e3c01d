/*
 * List adapter that shows the owner's SubmitInfo entries, one row each with code, biaodi, nick,
 * uid and name texts and a confirm button. It uses a view holder: a newly inflated row gets a
 * ShakeListItemHolder stored as its tag, plus a ShakeListConfirmClickListener bound to that
 * holder, and a recycled row reuses both. The confirm listener reads the code from the holder's
 * text view when clicked, so it acts on whatever entry the row shows at that moment. getItem and
 * getItemId return fixed placeholders, so entries are read from owner.items by position.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.SubmitInfo;

public class MerMgrShakeListAdapter  extends BaseAdapter {
	final MerMgrShakeListUi owner;
	private Context context;
	private LayoutInflater inflater;
	
	public MerMgrShakeListAdapter(MerMgrShakeListUi merMgrShakeListUi, Context context){
		super();
		this.owner = merMgrShakeListUi;
		this.context=context;
		this.inflater=LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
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
		ShakeListItemHolder holder;// 布局设置

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shakeexchangelistitem,null);
			holder = new ShakeListItemHolder(owner);
			// 绑定对象
			holder.cardNumText = (TextView) convertView.findViewById(R.id.tv_cardnum);
			holder.actionContentText = (TextView) convertView.findViewById(R.id.tv_actioncontent);
			holder.nickText = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.customerIdText = (TextView) convertView.findViewById(R.id.tv_customerid);
			holder.actionNameText = (TextView) convertView.findViewById(R.id.tv_actionname);
			holder.confirmButton = (Button) convertView.findViewById(R.id.sub_confirm);
			// 设置按钮事件
			holder.confirmButton.setOnClickListener(new ShakeListConfirmClickListener(this, holder));
			convertView.setTag(holder);
		} else {
			// A recycled row carries its holder in the tag, so the findViewById lookups are not
			// repeated.
			holder = (ShakeListItemHolder) convertView.getTag();
		}
		// 设置显示值
        try
        {
        	if((owner.items!=null)&&(owner.items.size() >= position)) {
		        SubmitInfo items = owner.items.get(position);
	        	 if (items != null) {
	                 // Each field goes through toString before display, so a null field throws
	                 // here. The catch below then prints it and leaves the rest of the row's texts
	                 // as they were.
	                 holder.cardNumText.setText(items.getCode().toString());
	                 holder.actionContentText.setText(items.getBiaodi().toString());
	                 holder.nickText.setText(items.getNick().toString());
	                 holder.customerIdText.setText(items.getUid().toString());
	                 holder.actionNameText.setText(items.getName().toString());
	        	}
        	}
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
		return convertView;
	}
}
