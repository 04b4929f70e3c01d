/*
 * Inserts the tapped smiley into the comment box at the cursor. The grid item is a map whose
 * "smileimg" is a drawable resource id and whose "smilename" is the smiley's text code. The code
 * is wrapped in a SpannableString with an ImageSpan over its full length, so the box shows the
 * picture while the text still holds the code.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class SmileyItemClickListener implements AdapterView.OnItemClickListener {

	final MagdebrugCommentListUi ui;
	
	SmileyItemClickListener(final MagdebrugCommentListUi ui) {
		this.ui=ui;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Map<String, Object> map = (Map<String, Object>) parent.getAdapter()
				.getItem(position);
		Bitmap bitmap = BitmapFactory.decodeResource(ui.getResources(),
				(Integer) map.get("smileimg"));
		ImageSpan imageSpan = new ImageSpan(ui, bitmap);
		SpannableString spannable = new SpannableString(map.get("smilename")
				.toString());
		// EXCLUSIVE_EXCLUSIVE keeps text typed right next to the smiley out of the image span.
		spannable.setSpan(imageSpan, 0, (map.get("smilename").toString())
				.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// If text is selected, the smiley goes in front of the selection and the selected text
		// stays.
		int start = ui.commentEdit.getSelectionStart();
		Editable et = ui.commentEdit.getEditableText();
		et.insert(start, spannable);
	}
}
