/*
 * Depending on the tapped grid cell, inserts a smiley into the content field at the cursor or
 * deletes before it. This works only while that field has focus; otherwise a toast says smileys
 * are not allowed in the title.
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

class SmileItemClickListener implements AdapterView.OnItemClickListener {
	final ModuleUi owner;

	SmileItemClickListener(ModuleUi owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		if (owner.contentInput.isFocused()) {
			// 在focuse可输入时 才可以输入表情
			Adapter adapter = parent.getAdapter();
			// Cell 20 is the delete key. A synthetic KEYCODE_DEL goes through onKeyDown so the
			// field deletes as it would for a real key, and nothing happens when the cursor is at
			// the start.
			if (position == 20) {// 删除键的位置
				// 如果光标没有在最开始位置
				if (owner.contentInput.getSelectionStart() > 0) {
					KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
							KeyEvent.KEYCODE_DEL);
					owner.contentInput.onKeyDown(KeyEvent.KEYCODE_DEL, event);
				}
			} else {// 在光标处插入表情图片
				Map<String, Object> map = (Map<String, Object>) adapter
						.getItem(position);
				// The drawable id is stored under "smileimg" in the adapter's map item; it is
				// decoded and scaled to a faceSize square.
				Bitmap bt = BitmapFactory.decodeResource(owner.getResources(),
						(Integer) map.get("smileimg"));
				Bitmap smileBitmap = ThumbnailUtils.extractThumbnail(bt,
						owner.faceSize, owner.faceSize);
				ImageSpan span = new ImageSpan(owner, smileBitmap);
				// The span covers the whole "smilename" text, so the field stores the name while
				// the bitmap is drawn over it. A five-character name inserts five characters that
				// show as one image.
				SpannableString str = new SpannableString(map.get("smilename")
						.toString());
				str.setSpan(span, 0, map.get("smilename").toString().length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				int index = owner.contentInput.getSelectionStart();
				Editable edit_text = owner.contentInput.getEditableText();
				edit_text.insert(index, str);
			}
		} else {
			owner.showToast("标题不允许输入表情");
		}
	}
}
