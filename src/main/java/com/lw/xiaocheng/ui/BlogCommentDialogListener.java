package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

/**
 * Dialog choice handler: formats the chosen text and applies it with a default value only if it
 * has no comma.
 */
class BlogCommentDialogListener implements DialogInterface.OnClickListener
{
	private final String text;
	final BlogCommentListUi ui;
	private final String defaultText;
	
	BlogCommentDialogListener(BlogCommentListUi blogCommentListUi, String arg0, String arg1)
	{
		ui = blogCommentListUi;
		text = arg0;
		defaultText = arg1;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		BlogCommentListUi owner = ui;
		
		owner.selectedValue = owner.formatText(text);
		
		// A comma in the value means it already has several parts, so an empty default is passed.
		if (owner.selectedValue.contains(",")) {
			owner.applyText(owner.selectedValue, "");
		} else {
			owner.applyText(owner.selectedValue, defaultText);
		}
	}
}
