/*
 * Inserts a tapped smiley into the focused comment field as an image span over the smiley's name
 * text. The text keeps the name, while the field shows the picture scaled to smileSize.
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

import java.util.Map;

class CouponSmileItemClickListener implements AdapterView.OnItemClickListener{

	final CouponCommentListUi activity;

	CouponSmileItemClickListener(CouponCommentListUi activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are ignored unless the comment field has focus.
		if (activity.commentEdit.isFocused()) {
			Adapter adapter = parent.getAdapter();
			// The cell at position 20 acts as delete and sends a delete key event, only when the
			// cursor is past the start.
			if (position == 20) {
				if (activity.commentEdit.getSelectionStart() > 0) {
					KeyEvent backEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
							KeyEvent.KEYCODE_DEL);
					activity.commentEdit.onKeyDown(KeyEvent.KEYCODE_DEL, backEvent);
				}
			} else {
				Map<String, Object> map = (Map<String, Object>) adapter
						.getItem(position);

				Bitmap bitmap = null;
				Bitmap bitmap1 = BitmapFactory.decodeResource(
						activity.getResources(), (Integer) map.get("smileimg"));
				bitmap = ThumbnailUtils.extractThumbnail(bitmap1,
						activity.smileSize, activity.smileSize);

				ImageSpan span = new ImageSpan(activity, bitmap);
				SpannableString spannableString = new SpannableString(map.get(
						"smilename").toString());
				// The span covers the whole name, so the name shows as one image and a single
				// delete removes it.
				spannableString.setSpan(span, 0, map.get("smilename")
						.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				int cursor = activity.commentEdit.getSelectionStart();
				activity.commentEdit.getEditableText().insert(cursor,
						spannableString);
			}
		}
	}
}
