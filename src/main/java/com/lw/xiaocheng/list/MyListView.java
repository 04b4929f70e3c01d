/*
 * A ListView measured with a huge AT_MOST height spec, so it takes the height of all its rows. The
 * public measuring flag is true from onMeasure until the next onLayout, so other code can tell
 * whether a measure pass is under way.
 */
package com.lw.xiaocheng.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.lw.xiaocheng.util.LogUtils;

public class MyListView extends ListView {

    public boolean measuring;

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        LogUtils.d("MyListView", "onLayout");
        // Cleared before super.onLayout, so getView calls made during layout see false.
        measuring = false;
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogUtils.d("MyListView", "onMeasure");
        // Set before super.onMeasure, so getView calls made while measuring rows see true.
        measuring = true;
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
