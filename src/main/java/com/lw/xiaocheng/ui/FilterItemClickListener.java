/*
 * Handles a pick in a filter popup. It writes the chosen label into the anchor text, remembers the
 * index for whichever condition key the popup serves, reloads the list and closes the popup.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FilterItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final FilterPopupWindow popup;
    private final String key;
    private final TextView valueView;

    FilterItemClickListener(FilterPopupWindow window, TextView view, String filterKey)
    {
        popup = window;
        valueView = view;
        key = filterKey;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        valueView.setText((CharSequence)popup.items.get(i));
        // FilterMenuAdapter2.getView set selectedIndex to the last remembered index for this key.
        // Tapping the already highlighted row therefore stores nothing new, but the reload below
        // still runs.
        if (popup.listUi.selectedIndex != i)
        {
            if (popup.listUi.cond1Key.equals(key))
            {
                popup.listUi.lastIndex1 = i;
            }
            if (popup.listUi.cond2Key.equals(key))
            {
                popup.listUi.lastIndex2 = i;
            }
        }
        popup.listUi.refreshList(popup.listUi.adapter);
        popup.dismiss();
    }
}
