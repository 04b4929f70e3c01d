/*
 * Adapter for the option list inside a filter popup. It shows each option as text and greys the
 * row whose index matches the saved choice for the popup's filter key. As a side effect, getView
 * copies that saved index into listUi.currentIndex, which PopupItemClickListener3 later compares
 * with the clicked position.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;

import java.util.ArrayList;

public class RentListPopupAdapter extends BaseAdapter {
	final RentListUi listUi;
	private LayoutInflater inflater;
	private ArrayList items;
	private String selectedKey;
	public RentListPopupAdapter(RentListUi ui, Context context, ArrayList items, String keySelected) {
		super();
		listUi = ui;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.selectedKey = keySelected;
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0L;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		// A fresh row is inflated on every call and the recycled view is ignored, so a grey
		// background set on one row never carries over to another.
		View view2 = this.inflater.inflate(R.layout.menu_pop_lv_items, null);
		TextView textview = (TextView) view2.findViewById(R.id.text);
		textview.setText((CharSequence) items.get(i));
		// 设置各个TextView的颜色,当前选中的时候颜色呈灰色，这里要根据type来选
		if(listUi.cond1Key.equals(selectedKey)){
			listUi.currentIndex = listUi.htypeIndex;
		}
		if(listUi.cond2Key.equals(selectedKey)){
			listUi.currentIndex = listUi.priceIndex;
		}
		if(listUi.cond3Key.equals(selectedKey)){
			listUi.currentIndex = listUi.picIndex;
		}
		// For example, a priceIndex of 2 in the price popup greys the third row.
		if(listUi.currentIndex == i){
			view2.setBackgroundResource(R.color.lv_selected_lgray);
		}
		return view2;
	}
	
	
}
