package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.BlogList;

/**
 * Opens the detail page of the clicked blog entry; list positions are offset
 * by one against the blog items.
 */
class ModuleListItemClickListener implements AdapterView.OnItemClickListener
{

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int idx, long id)
    {
        // Position 0 is a header, so list positions start one past the blog items.
        if (idx > 0)
        {
            final BlogList blog = (BlogList) owner.blogItems.get(idx - 1);
            String blogId = blog.getId();
            String customerId = blog.getCustomerid();
            Bundle bundle = new Bundle();
            bundle.putString("infoId", blogId);
            bundle.putString("creatUserId", customerId);
            owner.openPage(ModuleInfoUi.class, bundle);
        }
    }

    final ModuleListUi owner;

    ModuleListItemClickListener(ModuleListUi owner)
    {
        super();
        this.owner = owner;
    }
}
