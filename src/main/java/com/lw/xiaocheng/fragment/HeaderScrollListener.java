/*
 * Moves houseGrid up and down as the list scrolls. The header follows the content, is held off
 * screen once scrolled past secondhandScrollOffset, and slides back when the user scrolls back.
 * Each onScroll works out a position, curY, and feeds it to a three-state machine kept in
 * pageIndex. loadOffset records where the header last left or began returning.
 */
package com.lw.xiaocheng.fragment;

import android.widget.AbsListView;

class HeaderScrollListener implements AbsListView.OnScrollListener {
    
    final FragmentLife fragment;
    
    HeaderScrollListener(FragmentLife f){
        fragment = f;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int translation = 0;
        // pendingCount stays 0 until newBuildingList reports it is measured, so an unmeasured list
        // counts as unscrolled.
        fragment.pendingCount = 0;
        if (fragment.newBuildingList.isMeasured())
        {
            fragment.pendingCount = fragment.newBuildingList.getComputedScrollY();
        }
        // Scroll is capped at jobScrollOffset minus the list height. For example, top 0, a cap of
        // 300 and a scroll of 500 give curY = 0 - 300 = -300.
        int curY = fragment.houseGrid.getTop() - Math.min(fragment.jobScrollOffset - fragment.newBuildingList.getHeight(), fragment.pendingCount);
        
        // pageIndex 0: header scrolls with the list, 1: header scrolled away, 2: header returning
        switch(fragment.pageIndex){
            case 0:
                if (curY < -fragment.secondhandScrollOffset){
                    fragment.pageIndex = 1;
                    fragment.loadOffset = curY;
                }
                translation = (curY > 0) ? 0 : curY;
                break;
            case 1:
                if (curY > fragment.loadOffset) {
                    fragment.pageIndex = 2;
                }else{
                    fragment.loadOffset = curY;
                }
                translation = curY;
                break;
            case 2:
                // While returning, translation rises from -secondhandScrollOffset by however far
                // curY has climbed above loadOffset. At 0 it is clamped, and loadOffset moves
                // along with it.
                translation = curY - fragment.loadOffset - fragment.secondhandScrollOffset;
                if (translation > 0) {
                    translation = 0;
                    fragment.loadOffset = curY - fragment.secondhandScrollOffset;
                }
                if (curY > 0) {
                    fragment.pageIndex = 0;
                    translation = curY;
                }
                if (translation < -fragment.secondhandScrollOffset){
                    fragment.pageIndex = 1;
                    fragment.loadOffset = curY;
                }
                break;
            default:
                break;
        }
        fragment.houseGrid.setTranslationY(translation);
        
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
