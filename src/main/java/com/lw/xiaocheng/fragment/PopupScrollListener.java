/*
 * Dismisses the job menu popup as the list scrolls down and shows it under the indicator as it
 * scrolls back up. It decides by comparing each firstVisibleItem with the last one seen.
 */
package com.lw.xiaocheng.fragment;

import android.widget.AbsListView;

public class PopupScrollListener implements AbsListView.OnScrollListener {
    
    final FragmentLife fragment;
    
    private int lastFirstVisibleItem = 0;
    
    public PopupScrollListener(FragmentLife f){
        fragment = f;
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // While the first item is still visible nothing happens, and lastFirstVisibleItem is not
        // updated either.
        if (firstVisibleItem < 1)
            return;
        if (firstVisibleItem > lastFirstVisibleItem) {
            // 向下滑
            if (fragment.popupWindow != null && fragment.popupWindow.isShowing()) {
                fragment.popupWindow.dismiss();
            }
        } else if (firstVisibleItem < lastFirstVisibleItem) {
            // 向上滑
            fragment.popupWindow.showAsDropDown(fragment.indicator);
        }
        lastFirstVisibleItem = firstVisibleItem;
    }
}
