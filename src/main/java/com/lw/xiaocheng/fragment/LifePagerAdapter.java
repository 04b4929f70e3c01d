/*
 * Serves the fragment's three pre-inflated page views to the ViewPager. Pages are never rebuilt,
 * only attached and removed. Each view is its own page key, so isViewFromObject compares by
 * identity. No state is saved or restored.
 */
package com.lw.xiaocheng.fragment;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class LifePagerAdapter extends PagerAdapter
{

    @Override
    public void startUpdate(View arg0)
    {

    }

    final FragmentLife fragment;
    Context context;
    public List items;

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object instantiateItem(View view, int position)
    {

        // Positions past the titles are not attached. The modulo maps a position to a page; for
        // example, position 1 gives the job view.
        if (position < FragmentLife.tabTitles.length)
        {
            ((ViewPager) view).addView((View) items.get(position % FragmentLife.tabTitles.length), 0);
        }

        return items.get(position % FragmentLife.tabTitles.length);
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2)
    {
        ((ViewPager) arg0).removeView((View) items.get(arg1));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1)
    {
        // This works because instantiateItem returns the page view itself.
        return arg0 == arg1;
    }

    @Override
    public void finishUpdate(View arg0)
    {
    }

    public LifePagerAdapter(FragmentLife fragment, Context context, List items)
    {
        super();
        this.fragment = fragment;
        this.context = context;
        this.items = items;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1)
    {

    }

    @Override
    public Parcelable saveState()
    {
        return null;
    }
}
