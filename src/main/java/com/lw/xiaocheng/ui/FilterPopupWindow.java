/*
 * Drop-down filter picker shown under a condition label on the sell-house list, with all the work
 * done in the constructor. It builds the option list from the given string array. If loading5
 * shows a popup is already open, it dismisses itself. Otherwise it sets loading5, styles the label
 * as selected and shows a full-size popup. It then wires up the hide button, the option list, item
 * clicks and the dismiss handler.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lw.xiaocheng.R;

import java.util.ArrayList;

public class FilterPopupWindow extends PopupWindow
{

    final SellhouseListUi listUi;
    ArrayList items;

    public FilterPopupWindow(SellhouseListUi ui, Context context, TextView valueView, ArrayList tempList, String list[], String key)
    {
    	listUi = ui;
        items = tempList;
        items = ui.toArrayList(list);
        if(ui.loading5)
        {
        	dismiss();
        }
        else
        {
        	ui.loading5 = true;
        	listUi.setSelectedStyle(valueView);
        	View popupView = View.inflate(context, R.layout.menu_pop, null);
            // -1 is MATCH_PARENT, so the popup fills the width and height below the anchor.
            setWidth(-1);
            setHeight(-1);
            setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_transparent));
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(popupView);
            showAsDropDown(valueView);
            update();
            TextView btn = (TextView)popupView.findViewById(R.id.tv_hidewindow);
            btn.setOnClickListener(new PopupHideClickListener2(this));
            ListView mListView = (ListView)popupView.findViewById(R.id.lv_pop);
            FilterMenuAdapter2 myMenuAdapter = new FilterMenuAdapter2(listUi, context, items, key);
            mListView.setAdapter(myMenuAdapter);
            // Scrolls the list so the last pick for this condition is in view.
            if (listUi.cond1Key.equals(key)) {
            	mListView.setSelection(listUi.lastIndex1);
            }
            if (listUi.cond2Key.equals(key)) {
            	mListView.setSelection(listUi.lastIndex2);
            }
            mListView.setOnItemClickListener(new FilterItemClickListener(this, valueView, key));
            setOnDismissListener(new FilterDismissListener(this, valueView));
        }
    }
}
