/*
 * Each click flips the target text view between GONE and VISIBLE, showing the up arrow when the
 * view becomes visible and the down arrow when it is hidden.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;

/**
 * Toggles the visibility of a text view and flips the arrow icon to match.
 */
class ToggleVisibilityClickListener2 implements View.OnClickListener
{
    public void onClick(View view)
    {
        // Only GONE counts as hidden: an INVISIBLE target is set to GONE with the down arrow on
        // the first click.
        if (target.getVisibility() == View.GONE)
        {
            target.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.sort_arrow_up);
        } else
        {
            target.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.sort_arrow_down);
        }
    }

    ToggleVisibilityClickListener2(ModuleListUi owner, TextView textview,ImageView imageview)
    {
        super();
        this.owner = owner;
        target = textview;
        arrow = imageview;
    }

    final ModuleListUi owner;
    private final TextView target;
    private final ImageView arrow;


}
