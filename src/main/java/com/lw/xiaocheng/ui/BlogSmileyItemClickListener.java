/*
 * Inserts a smiley into the blog comment box when a grid item is tapped, but only while that box
 * has focus. Item 20 sends a delete key press. Every other item is read from the adapter as a map:
 * smileimg holds a drawable resource id and smilename holds the text kept in the box.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Map;

class BlogSmileyItemClickListener implements OnItemClickListener {

	final BlogCommentListUi ui;

	BlogSmileyItemClickListener(BlogCommentListUi ui) {
		this.ui = ui;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// 回复的评论选择表情
		if (ui.commentEditText.isFocused()) {

			Adapter sam = parent.getAdapter();

			// 第20项为删除键
			if (position == 20) {
				// A position of 0 means the cursor is at the start of the box, with nothing before
				// it to delete, so no key press is sent.
				if (ui.commentEditText.getSelectionStart() > 0) {
					KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
					ui.commentEditText.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
				}
			} else {
				@SuppressWarnings("unchecked")
				Map<String, Object> item = (Map<String, Object>) sam.getItem(position);
				Bitmap bitmap = BitmapFactory.decodeResource(ui.getResources(), (Integer) item.get("smileimg"));
				// Scales and center-crops the image to pointMargin by pointMargin so it fits the
				// line.
				Bitmap tempBitmap = ThumbnailUtils.extractThumbnail(bitmap, ui.pointMargin, ui.pointMargin);
				ImageSpan imageSpan = new ImageSpan(ui, tempBitmap);
				SpannableString spannableString = new SpannableString(item.get("smilename").toString());
				// The image span covers the whole name, for example 0 to 4 for a four-character
				// name, so the stored text stays the name while the image is drawn over it.
				spannableString.setSpan(imageSpan, 0, item.get("smilename").toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				// Inserting at the cursor, not at the end, places the smiley where the user is
				// typing.
				int index = ui.commentEditText.getSelectionStart();
				Editable edit = ui.commentEditText.getEditableText();
				edit.insert(index, spannableString);
			}
		}
	}
}
