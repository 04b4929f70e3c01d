/*
 * Close button handler for the property list that calls closeSelf and sets no result itself.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class PropertyListClickListener implements View.OnClickListener
{
	final PropertyListUi ui;
	
	PropertyListClickListener(PropertyListUi propertyListUi)
	{
		ui = propertyListUi;
	}

	@Override
	public void onClick(View v)
	{
		// 用户直接单击“关闭”
        ui.closeSelf();
	}
}
