/*
 * Keeps the tab strip in step with swipes and loads each page's list when the page is shown with
 * no data. On selection it clicks the tab button whose id matches the page and dismisses the job
 * popup if it is showing. It then starts that page's load through the fragment when the page's
 * item list is empty. All shared state lives in the fragment's fields.
 */
package com.lw.xiaocheng.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lw.xiaocheng.util.LogUtils;

public class LifePageChangeListener implements ViewPager.OnPageChangeListener
{
    final FragmentLife fragment;

    @Override
    public void onPageSelected(int position)
    {
        if (fragment.navGroup != null)
        {
            // Child index, button id and page position are the same number, so clicking this child
            // selects the matching tab.
            fragment.navGroup.getChildAt(position).performClick();
        }

        if (fragment.popupWindow != null && fragment.popupWindow.isShowing())
        {
            fragment.popupWindow.dismiss();
        }


        LogUtils.d("FragementLife", "onPageSelected,position=" + position);

        switch (position)
        {
        case 0:

            // The house page also rebuilds its type grid if its entries are missing.
            if (fragment.houseItems.size() == 0)
            {
                fragment.initHouseView();
            }

            if (fragment.newBuildingItems.size() == 0)
            {
                fragment.newBuildingLoading.setPadding(0, 150, 0, 0);
                fragment.newBuildingLoading.setVisibility(View.VISIBLE);
                fragment.loadNewBuildingList("");
            }
            break;

        case 1:
            if (fragment.jobItems.size() == 0)
            {
                fragment.jobLoading.setVisibility(View.VISIBLE);
                fragment.loadJobList("");
            }
            break;

        case 2:
            if (fragment.secondhandItems.size() == 0)
            {
                fragment.secondhandLoading.setVisibility(View.VISIBLE);
                fragment.loadSecondhandList("");
            }
            break;

        default:
            break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }

    @Override
    public void onPageScrollStateChanged(int arg0)
    {
    }

    public LifePageChangeListener(FragmentLife fragment)
    {
        this.fragment = fragment;

    }
}
