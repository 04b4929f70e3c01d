/*
 * Pager adapter over a fixed list of prebuilt views: each page is the list entry itself, added to
 * the pager when instantiated and removed when destroyed.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class ModuleInfoPagerAdapter extends PagerAdapter
{

    @Override
    public Object instantiateItem(View view, int i)
    {
        ((ViewPager)view).addView((View)views.get(i), 0);
        // The view itself is returned as the page key, so isViewFromObject can be a plain identity
        // check.
        return views.get(i);
    }

    @Override
    public int getCount()
    {
        // A null list gives zero pages instead of throwing.
        if(views != null)
            return views.size();
        else
            return 0;
    }

    @Override
    public void destroyItem(View view, int i, Object obj)
    {
        ((ViewPager)view).removeView((View)views.get(i));
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }

    final ModuleInfoUi owner;
    private ArrayList<View> views;

    public ModuleInfoPagerAdapter(ModuleInfoUi owner, ArrayList<View> arraylist)
    {
        super();
        this.owner = owner;
        views = arraylist;
    }
}
