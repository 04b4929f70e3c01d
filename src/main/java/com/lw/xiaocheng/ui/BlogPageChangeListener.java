package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager;

/**
 * Moves the page indicator dot as the blog pager changes page.
 */
class BlogPageChangeListener
    implements ViewPager.OnPageChangeListener
{

    final BlogEditUi blogUi;

    BlogPageChangeListener(BlogEditUi ui)
    {
        blogUi = ui;
    }

    public void onPageSelected(int position)
    {
        // The old dot is turned off before selectedPoint is updated, so exactly one dot stays on.
        blogUi.pointsLayout.getChildAt(blogUi.selectedPoint).setEnabled(false);
        blogUi.pointsLayout.getChildAt(position).setEnabled(true);
        blogUi.selectedPoint = position;
    }

    public void onPageScrolled(int position, float offset, int offsetPixels)
    {
    }

    public void onPageScrollStateChanged(int state)
    {
    }
}
