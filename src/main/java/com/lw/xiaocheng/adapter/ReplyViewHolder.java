/*
 * Caches a reply row's text and delete button in the row view's tag for reuse.
 */
package com.lw.xiaocheng.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ReplyViewHolder {
	TextView replyText;
	ImageView deleteButton;
	final BlogCommentAdapter adapter;

	ReplyViewHolder(BlogCommentAdapter adapter) {
		this.adapter = adapter;
	}
}
