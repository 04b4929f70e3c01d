/*
 * Binds the phone type screen's types list to phonetypelistitem rows, showing id, name, count and
 * description for each entry. Its handler is a PhoneTypeAdapterHandler that refreshes the screen's
 * typeAdapter on message 1.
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
import com.lw.xiaocheng.model.PhoneTypeList;

public class TypeListAdapter extends BaseAdapter {
	final SearchPhoneTypeListUi owner;
	private Context context;
	private LayoutInflater inflater;
	
	@SuppressLint("HandlerLeak")
	Handler handler=new PhoneTypeAdapterHandler(this);
	
	public TypeListAdapter(SearchPhoneTypeListUi owner, Context context) {
		this.owner=owner;
		this.context=context;
		inflater = LayoutInflater.from(this.context);
	}
	public int getCount() {
		return owner.types.size();
	}
	public Object getItem(int arg0) {
		// Always null, so clicks read owner.types by position instead.
		return null;
	}
	public long getItemId(int position) {
		return 0;
	}
	public View getView(int position, View view, ViewGroup viewGroup) {
		// A recycled row has all four of its fields rebound, so stale text never remains.
		if (view == null) {
			view = inflater.inflate(R.layout.phonetypelistitem, null);
		}
		TextView textTypeId = (TextView) view.findViewById(R.id.txt_phoneTypeInfoId);
		TextView textTypeTitle = (TextView) view.findViewById(R.id.txt_phoneTypeInfoTitle);
		TextView textTypeNum = (TextView) view.findViewById(R.id.txt_phoneTypeInfoNum);
		TextView textTypeDes = (TextView) view.findViewById(R.id.txt_phoneTypeInfoDes);
		PhoneTypeList info = (PhoneTypeList) owner.types.get(position);
		String strTypeId = info.getTid();
		String strTypeTitle = info.getTname();
		String strTypeNum = info.getNum();
		String strTypeDes = info.getDes();			
		textTypeId.setText(strTypeId);
		textTypeTitle.setText(strTypeTitle);
		textTypeNum.setText(strTypeNum);
		textTypeDes.setText(strTypeDes);
		return view;
	}
}
