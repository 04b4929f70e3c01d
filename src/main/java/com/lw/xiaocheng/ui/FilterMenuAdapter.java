/*
 * Draws one row per option string of a filter drop-down and paints the selected row gray. Each
 * getView call first copies the stored index of the condition whose key matches this menu's key
 * into the shared selectedIndex on ResumeListUi. The highlight therefore follows that condition.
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

// 条件搜索菜单适配器
public class FilterMenuAdapter extends BaseAdapter {
	final ResumeListUi resumeListUi;
	private LayoutInflater inflater;
	private ArrayList items;
	/**
	 * Key of the condition this menu belongs to; it is compared with the three condition keys on
	 * ResumeListUi.
	 */
	private String selectedKey;

	public FilterMenuAdapter(ResumeListUi resumeListUi, Context context,
			ArrayList i, String key) {
		this.resumeListUi = resumeListUi;
		this.inflater = LayoutInflater.from(context);
		this.items = i;
		this.selectedKey = key;
	}

	@Override
	public int getCount() {
		return items.size();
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
		// Every call inflates a new row and never reuses convertView. The gray background is only
		// ever set, never cleared, so a reused row could keep it by mistake.
		View convertView2 = inflater.inflate(R.layout.menu_pop_lv_items, null);
		CharSequence content = (CharSequence) items.get(position);
		TextView text = (TextView) convertView2.findViewById(R.id.text);
		text.setText(content);
		if (resumeListUi.condition1Key.equals(selectedKey)) {
			resumeListUi.selectedIndex = resumeListUi.condition1Index;
		}
		if (resumeListUi.condition2Key.equals(selectedKey)) {
			resumeListUi.selectedIndex = resumeListUi.condition2Index;
		}
		if (resumeListUi.condition3Key.equals(selectedKey)) {
			resumeListUi.selectedIndex = resumeListUi.condition3Index;
		}
		if (resumeListUi.selectedIndex == position) {
			convertView2.setBackgroundResource(R.color.lv_selected_lgray);
		}
		return convertView2;
	}

}
