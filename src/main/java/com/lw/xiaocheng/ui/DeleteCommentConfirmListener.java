package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

/**
 * Positive button of the delete-comment dialog: gathers the comment's thread ids and deletes them,
 * passing the father id only when a single comment goes.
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
		BlogCommentListUi owner = ui;
		
		owner.deleteCommentIds = owner.getChildCommentIds(text);
		
		// A comma in the value means it already has several parts, so an empty default is passed.
		if (owner.deleteCommentIds.contains(",")) {
			owner.deleteComment(owner.deleteCommentIds, "");
		} else {
			owner.deleteComment(owner.deleteCommentIds, defaultText);
		}
	}
}
