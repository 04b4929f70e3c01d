/*
 * Click handler for the rent comment screen; a click only calls closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class RentCommentClickListener implements View.OnClickListener
{
	final RentCommentListUi ui;
	
	RentCommentClickListener(RentCommentListUi rentCommentListUi)
	{
		ui = rentCommentListUi;
	}

	@Override
	public void onClick(View v)
	{		
		ui.closeSelf();
	}
}
