/*
 * Dialog confirm handler: it collects the id string for comment key and its children, stores it on
 * the owner as deleteCommentId, and passes it to deleteComment.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

/**
 * Confirms deleting a comment together with its child comments.
 */
class SortOptionClickListener implements DialogInterface.OnClickListener
{
    private final String key;
    private final String defaultvalue;

    SortOptionClickListener(ModuleInfoUi owner, String key, String defaultvalue)
    {
        super();
        this.owner = owner;
        this.key = key;
        this.defaultvalue = defaultvalue;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        owner.deleteCommentId = owner.collectChildIds(key);
        // A string containing a comma, such as "12,15", is sent with an empty second argument; a
        // single value such as "12" is sent with defaultvalue.
        if(owner.deleteCommentId.contains(","))
            owner.deleteComment(owner.deleteCommentId, "");
        else
            owner.deleteComment(owner.deleteCommentId, defaultvalue);
    }

    final ModuleInfoUi owner;
}
