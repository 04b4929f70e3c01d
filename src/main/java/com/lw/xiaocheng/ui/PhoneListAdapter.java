/*
 * Binds the search screen's phones list to phonelistitem rows showing title, address, number and
 * praise count. Each row gets three handlers: the row opens details, the call button logs the call
 * and dials, and the praise button sends a praise. refresh and loadPhones start a worker that
 * posts message 1 to this adapter's handler, which then calls notifyDataSetChanged on the screen's
 * phoneAdapter.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.PhoneList;

public class PhoneListAdapter extends BaseAdapter {
	final SearchPhoneListUi owner;
	private Context context;
	private LayoutInflater inflater;
	
	@SuppressLint("HandlerLeak")
	Handler handler=new PhoneListAdapterHandler2(this);
	
	public PhoneListAdapter(SearchPhoneListUi owner,Context context) {
		this.owner=owner;
		this.context=context;
		inflater = LayoutInflater.from(this.context);
	}
	
	
	public void refresh(){
		loadPhones();
	}
	
	//------------------------------------------------------------------------
	// 通过线程通知列表刷新
	//------------------------------------------------------------------------
	public void loadPhones(){
		new Thread(new PhoneListLoader(this)).start();
	}

	public int getCount() {
		return owner.phones.size();
	}

	public Object getItem(int arg0) {
		// Always null, so click handlers read owner.phones by position.
		return null;
	}

	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(final int position, View view, ViewGroup viewGroup) {
		if(view==null){
			view=inflater.inflate(R.layout.phonelistitem, null); 
		}
		LinearLayout linearLayout=(LinearLayout) view.findViewById(R.id.ll_phone);
		
		TextView textTitle=(TextView) view.findViewById(R.id.info_title);
		TextView textAddress=(TextView) view.findViewById(R.id.info_address);
		TextView textLink=(TextView) view.findViewById(R.id.info_linktel);
		TextView textPraise=(TextView) view.findViewById(R.id.txt_zanNum);
		
		ImageButton imgBtn=(ImageButton) view.findViewById(R.id.imgbtn_dianhua);
		ImageButton praiseBtn=(ImageButton) view.findViewById(R.id.imgbtn_zan);

		PhoneList info=(PhoneList) owner.phones.get(position);
		linearLayout.setOnClickListener(new PhoneItemClick(this,position));

		final String phoneId=info.getId();
		String title=info.getTitle();
		String address=info.getAddress();
		String linktel=info.getLinktel();
		// The praise text must be an integer, or parseInt throws. A count of 0 shows the grey icon
		// and the label 点赞; any other count shows the yellow icon and the number.
		int praise=Integer.parseInt(info.getPraise());
		String strPraise=info.getPraise();
		if(praise==0){
			// 无人点赞时显示灰色点赞图标
			praiseBtn.setImageDrawable(owner.getResources().getDrawable(R.drawable.zanhui));
			strPraise="点赞";
		}else{
			// 有人点赞时显示黄色点赞图标
			praiseBtn.setImageDrawable(owner.getResources().getDrawable(R.drawable.zanhuang));
		}
		textTitle.setText(title);
		textAddress.setText(address);
		textLink.setText(linktel);
		textPraise.setText(strPraise);
		imgBtn.setContentDescription(info.getLinktel());
		imgBtn.setOnClickListener(new PhoneCallClick(this,phoneId));
		// PhonePraiseClick reads the entry id back from this description, just as PhoneCallClick
		// reads the number from the call button's description.
		praiseBtn.setContentDescription(info.getId());
		praiseBtn.setOnClickListener(new PhonePraiseClick(this));
		return view;
	}
}
