package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

/**
 * Positive button of the delete-comment dialog: deletes the comment under its father comment.
 */
class DeleteCommentConfirmListener implements DialogInterface.OnClickListener
{
	private final String text;
	final BlogCommentListUi ui;
	private final String defaultText;
	
	DeleteCommentConfirmListener(BlogCommentListUi blogCommentListUi, String arg0, String arg1)
	{
		ui = blogCommentListUi;
		text = arg0;
		defaultText = arg1;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		ui.deleteComment(text, defaultText);
	}
}
