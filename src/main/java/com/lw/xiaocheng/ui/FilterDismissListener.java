/*
 * When a filter popup closes, restores the unselected style on its anchor text and clears
 * loading5, which lets the next filter click open a popup again.
 */
package com.lw.xiaocheng.ui;

import android.widget.TextView;

class FilterDismissListener
    implements android.widget.PopupWindow.OnDismissListener
{

    final FilterPopupWindow popup;
    private final TextView anchorView;

    FilterDismissListener(FilterPopupWindow window, TextView view)
    {
        popup = window;
        anchorView = view;
    }

    public void onDismiss()
    {
        popup.listUi.setUnselectedStyle(anchorView);
        popup.listUi.loading5 = false;
    }
}
