/*
 * Caches the child views of one top-level comment row, kept in the row view's tag so recycled rows
 * skip the view lookups.
 */
package com.lw.xiaocheng.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.view.RoundImageView;

class BlogViewHolder {
	RoundImageView avatar;
	LinearLayout userInfoLayout;
	TextView nickText;
	TextView contentText;
	TextView timeText;
	ImageView optionButton;
	TextView floorText;
	final BlogCommentAdapter adapter;

	BlogViewHolder(BlogCommentAdapter adapter) {
		this.adapter = adapter;
	}

}
