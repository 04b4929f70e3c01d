package com.lw.xiaocheng.ui;

import android.support.v4.view.bt;

/**
 * Keeps the photo page counter in step with the pager.
 */
class PhotoPageChangeListener2
    implements bt
{

    final SellhouseInfoUi infoUi;

    PhotoPageChangeListener2(SellhouseInfoUi ui)
    {
        infoUi = ui;
    }

    /**
     * Pages are zero-based, so position 0 shows as "1/pageCount".
     */
    public void a(int position)
    {
        infoUi.currentPage = position + 1;
        infoUi.pageNumText.setText((new StringBuilder(String.valueOf(infoUi.currentPage))).append("/").append(infoUi.pageCount).toString());
    }

    public void a(int position, float offset, int offsetPixels)
    {
    }

    public void b(int state)
    {
    }
}
