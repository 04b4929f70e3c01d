/*
 * Ignores every click; the owning ModuleListUi is stored but never read.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Click listener that does nothing.
 */
class NoOpClickListener implements View.OnClickListener
{
    public void onClick(View view)
    {
    }

    final ModuleListUi owner;
    NoOpClickListener(ModuleListUi owner)
    {
        super();
        this.owner = owner;
    }
}
