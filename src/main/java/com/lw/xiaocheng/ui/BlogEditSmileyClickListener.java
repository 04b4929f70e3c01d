/*
 * Handles taps on a smiley grid for the blog editor by turning the tapped cell into an image span
 * inserted into the content field at the cursor. The focus of the content field decides the path.
 * If it has focus, the edit is applied. Otherwise a toast is shown and nothing is inserted.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Map;

class BlogEditSmileyClickListener implements OnItemClickListener {

	final BlogEditUi blogEditActivity;

	BlogEditSmileyClickListener(BlogEditUi blogEditActivity) {
		this.blogEditActivity = blogEditActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// 没有失去焦点才进行处理
		if (blogEditActivity.contentEdit.isFocused()) {

			Adapter adapter = parent.getAdapter();
			// The cell at position 20 acts as a backspace. It inserts nothing and sends a delete
			// key press to the content field, but only when the cursor is past index 0, so a
			// cursor at the start of the text does nothing.
			if (position == 20) {
				if (blogEditActivity.contentEdit
						.getSelectionStart() > 0) {
					// Action 0 is ACTION_DOWN, and KEYCODE_DEL removes the character before the
					// cursor.
					KeyEvent backEvent = new KeyEvent(0, KeyEvent.KEYCODE_DEL);
					blogEditActivity.contentEdit
							.onKeyDown(KeyEvent.KEYCODE_DEL, backEvent);
				}
				return;
			}
			// Each grid item is a map. Its smileimg entry holds a drawable resource id and its
			// smilename entry holds the smiley's text code.
			Map<String, Object> item = (Map<String, Object>) adapter
					.getItem(position);

			Bitmap originalBitmap = BitmapFactory.decodeResource(
					blogEditActivity.getResources(), (Integer) item
							.get("smileimg"));
			// Each icon is scaled to smileSize by smileSize so it sizes with the text.
			Bitmap newBitmap = ThumbnailUtils.extractThumbnail(originalBitmap,
					blogEditActivity.smileSize, blogEditActivity.smileSize);
			ImageSpan span = new ImageSpan(blogEditActivity, newBitmap);
			SpannableString spannableString = new SpannableString(item.get(
					"smilename").toString());
			// The span covers every character of the name, so the stored text stays the smiley
			// code while the field draws the scaled icon in its place.
			spannableString.setSpan(span, 0, item.get("smilename").toString()
					.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			int selectionIndex = blogEditActivity.contentEdit
					.getSelectionStart();
			blogEditActivity.contentEdit.getEditableText().insert(
					selectionIndex, spannableString);

		} else {
			blogEditActivity.showToast("标题不允许输入表情");
		}
	}

}
