/*
 * A ListView that measures every adapter row ahead of time so it can report its scroll position in
 * pixels. measureItems builds each row with getView, measures it and records the running height
 * before it, which gives each row's top offset and the total listHeight. getComputedScrollY
 * subtracts the first visible child's top from that row's offset. measureItems must run after the
 * adapter is set, and again when its rows change.
 */
package com.lw.xiaocheng.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class QuickReturnListView extends ListView {

    /**
     * itemOffsets[i] is the sum of the heights of rows 0 to i-1.
     */
    private int[] itemOffsets;

    private int listHeight;
    
    private int itemCount;
    
    private boolean measured = false;

    public QuickReturnListView(Context c){
        super(c);
    }

    public QuickReturnListView(Context c, AttributeSet attrs){
        super(c, attrs);
    }
    
    public void measureItems(){
        listHeight = 0;
        itemCount = getAdapter().getCount();
        // The array is created on first use and regrown when a later call has more items.
        if(itemOffsets == null || itemOffsets.length < itemCount)
            itemOffsets = new int[itemCount];
        for(int i = 0; i < itemCount; i++) {
            View item = getAdapter().getView(i, null, this);
            // No size limit is set in either direction, so each row is measured at its natural
            // height.
            item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Heights 50, 80 and 30 give offsets 0, 50 and 130, with listHeight 160.
            itemOffsets[i] = listHeight;
            listHeight += item.getMeasuredHeight();
        }
        measured = true;
    }
    
    public boolean isMeasured(){
        return measured;
    }

    public int getComputedScrollY(){
        int pos = getFirstVisiblePosition();
        View item = getChildAt(0);
        int itemY = item.getTop();
        // With first visible position 2 and its top at -20, the result is 130 - (-20) = 150; at
        // least one child must be shown.
        return itemOffsets[pos] - itemY;
    }
    
    public int getListHeight(){
        return listHeight;
    }

}
