/*
 * Hide button in a filter popup. Dismissing also runs FilterDismissListener, which resets the
 * label and loading5.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class PopupHideClickListener2
    implements android.view.View.OnClickListener
{

    final FilterPopupWindow popup;

    PopupHideClickListener2(FilterPopupWindow window)
    {
        popup = window;
    }

    public void onClick(View view)
    {
        popup.dismiss();
    }
}
