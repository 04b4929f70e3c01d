package com.lw.xiaocheng.ui;

import android.support.v4.view.bt;

/**
 * Moves the page indicator dot as the blog pager changes page.
 */
class BlogPageChangeListener
    implements bt
{

    final BlogEditUi blogUi;

    BlogPageChangeListener(BlogEditUi ui)
    {
        blogUi = ui;
    }

    public void a(int position)
    {
        // The old dot is turned off before pageIndex is updated, so exactly one dot stays on.
        blogUi.pointsLayout.getChildAt(blogUi.pageIndex).setEnabled(false);
        blogUi.pointsLayout.getChildAt(position).setEnabled(true);
        blogUi.pageIndex = position;
    }

    public void a(int position, float offset, int offsetPixels)
    {
    }

    public void b(int state)
    {
    }
}
