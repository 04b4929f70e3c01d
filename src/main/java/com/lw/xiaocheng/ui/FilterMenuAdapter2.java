/*
 * List adapter for a filter popup's rows. Each row shows one label from items, and the row
 * matching the remembered index for the popup's condition key gets a grey highlight. It reads and
 * writes lastIndex1, lastIndex2 and selectedIndex on SellhouseListUi.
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

public class FilterMenuAdapter2 extends BaseAdapter {

final SellhouseListUi listUi;

private LayoutInflater inflater;

private String selectedKey;
private ArrayList items;

@Override
public int getCount()
{
    return items.size();
}

/**
 * getItem returns null, so click handling reads labels from FilterPopupWindow.items instead.
 */
@Override
public Object getItem(int position)
{
    return null;
}

@Override
public long getItemId(int position) 
{
    return 0;
}

@Override
public View getView(int position, View convertView, ViewGroup parent) 
{
    	// A fresh row is inflated on every call; convertView is not reused.
    	View view;
        view = inflater.inflate(R.layout.menu_pop_lv_items, null);
        TextView scrollName = (TextView)view.findViewById(R.id.text);
        String name = (String)items.get(position);
        scrollName.setText(name);
        
        // Copies the remembered index for this key into the shared selectedIndex. For example,
        // with key equal to cond2Key and lastIndex2 = 3, only row 3 is highlighted. If the key
        // matches neither condition, selectedIndex keeps its earlier value.
        if (listUi.cond1Key.equals(selectedKey)) {
        	listUi.selectedIndex = listUi.lastIndex1;
        }
        if (listUi.cond2Key.equals(selectedKey)) {
        	listUi.selectedIndex = listUi.lastIndex2;
        }
        
        // 记录当前选项位置
        if (listUi.selectedIndex == position) {
        	view.setBackgroundResource(R.color.lv_selected_lgray);
        }
    	return view;
}

public FilterMenuAdapter2(SellhouseListUi ui, Context context, ArrayList beanList, String key)
{
	listUi = ui;
    inflater = LayoutInflater.from(context);
    items = beanList;
    selectedKey = key;
}
}
