/*
 * Click dispatcher for the module list's top bar, switching on the view id. It closes the page,
 * opens a pop-up picker for a result, or opens the share or publish page with the module title
 * attached.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

import com.lw.xiaocheng.R;

/**
 * Handles clicks on the module list's top bar buttons (back, title, share,
 * publish).
 */
class ModuleListClickListener implements View.OnClickListener
{
    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.img_menu_back:
            owner.closeSelf();
            break;
        case R.id.rl_top_title:
            // The title arrow icon is changed before the pop-up opens; the bundle passed is empty,
            // and 2 is given as the request code.
            owner.titleIndicator.setImageResource(R.drawable.module_list_show);
            Bundle bundle = new Bundle();
            owner.openPageForResult(PopWindowActivity.class, bundle, 2);
            break;
        case R.id.img_menu_share:
            Bundle shareBundle = new Bundle();
            shareBundle.putInt("share_type", 0);//模块分享
            shareBundle.putString("share_modulename", owner.moduleTitle);
            owner.openPage(SharedActivity.class, shareBundle);
            break;
        case R.id.img_menu_publish:
            Bundle publishBundle = new Bundle();
            // Publishing passes the module title under modulename, which differs from the
            // share_modulename key used for sharing.
            publishBundle.putString("modulename", owner.moduleTitle);
            owner.openPage(ModuleUi.class, publishBundle);
            break;
        default:
            break;
        }
    }

    final ModuleListUi owner;

    ModuleListClickListener(ModuleListUi owner)
    {
        super();
        this.owner = owner;
    }
}
