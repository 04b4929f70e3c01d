/*
 * Keeps the dot indicator in step with the selected page: the dot at currentPoint is disabled, the
 * dot at the new index is enabled, and that index is stored.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager;

class ModuleInfoPageChangeListener implements ViewPager.OnPageChangeListener {
    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageScrollStateChanged(int i)
    {
    }

    public void onPageSelected(int i)
    {
        // pointLayout is assumed to hold one child per page; moving from page 0 to page 2 disables
        // child 0 and enables child 2.
        owner.pointLayout.getChildAt(owner.currentPoint).setEnabled(false);
        owner.pointLayout.getChildAt(i).setEnabled(true);
        owner.currentPoint = i;
    }

    final ModuleInfoUi owner;
    ModuleInfoPageChangeListener(ModuleInfoUi owner)
    {
        super();
        this.owner = owner;
    }
}
