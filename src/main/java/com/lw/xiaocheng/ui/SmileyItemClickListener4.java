/*
 * Handles taps in WbuyInfoUi's smiley grid, and does nothing unless the comment field has focus.
 * The delete cell sends one backspace. Any other cell inserts that smiley's text code at the
 * cursor, displayed as an image scaled to smileSize.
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

import java.util.Map;

class SmileyItemClickListener4 implements AdapterView.OnItemClickListener {
	final WbuyInfoUi wbuyInfoUi;

	SmileyItemClickListener4(WbuyInfoUi wbuyInfoUi) {
		this.wbuyInfoUi = wbuyInfoUi;
	}

	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (wbuyInfoUi.commentEdit.isFocused()) {
			Adapter adapter = parent.getAdapter();

			// the last cell acts as a delete key
			if (position == 20) {
				// A delete is sent only when the cursor is past position 0, so at the start of the
				// field it does nothing.
				if (wbuyInfoUi.commentEdit.getSelectionStart() > 0) {
					KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
							KeyEvent.KEYCODE_DEL);
					wbuyInfoUi.commentEdit.onKeyDown(KeyEvent.KEYCODE_DEL,
							event);
				}
			} else {
				// Each grid item is a map: "smileimg" holds an Integer drawable resource id and
				// "smilename" holds the text code.
				Map<String, Object> map = (Map<String, Object>) adapter
						.getItem(position);

				Bitmap bmp = BitmapFactory.decodeResource(wbuyInfoUi
						.getResources(), ((Integer) map.get("smileimg"))
						.intValue());
				// extractThumbnail center-crops and scales to a smileSize-by-smileSize square.
				bmp = ThumbnailUtils.extractThumbnail(bmp, wbuyInfoUi.smileSize,
						wbuyInfoUi.smileSize);
				ImageSpan span = new ImageSpan(wbuyInfoUi, bmp);

				SpannableString spannable = new SpannableString(map
						.get("smilename").toString());

				// The span covers the whole code. The field therefore shows the image while its
				// text still holds the code.
				spannable.setSpan(span, 0, map.get("smilename").toString()
						.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				int start = wbuyInfoUi.commentEdit.getSelectionStart();

				Editable et = (Editable) wbuyInfoUi.commentEdit
						.getEditableText();

				// Inserted at selection start; a selected range is kept, not replaced.
				et.insert(start, spannable);
			}
		}
	}
}
