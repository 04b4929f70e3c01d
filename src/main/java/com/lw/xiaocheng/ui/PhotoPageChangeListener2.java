/*
 * Keeps the detail page's page counter in step with its photo pager. It stores a one-based
 * currentPage and shows it over pageCount.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener2
    implements ViewPager.OnPageChangeListener
{

    final SellhouseInfoUi infoUi;

    PhotoPageChangeListener2(SellhouseInfoUi ui)
    {
        infoUi = ui;
    }

    public void onPageSelected(int position)
    {
        // For example, position 0 with pageCount 5 shows "1/5".
        infoUi.currentPage = position + 1;
        infoUi.pageNumText.setText((new StringBuilder(String.valueOf(infoUi.currentPage))).append("/").append(infoUi.pageCount).toString());
    }

    public void onPageScrolled(int position, float offset, int offsetPixels)
    {
    }

    public void onPageScrollStateChanged(int state)
    {
    }
}
