/*
 * Adds a smiley to the end of the comment box when a grid item is tapped, whatever the cursor
 * position or focus. The item is a map giving a drawable resource id under smileimg and the text
 * under smilename. The image span covers that whole text.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Map;

class SmileyPickerItemClickListener implements OnItemClickListener {

	final PersonalCommentUi ui;

	SmileyPickerItemClickListener(PersonalCommentUi ui) {
		this.ui = ui;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		@SuppressWarnings("unchecked")
		Map<String, Object> item = (Map<String, Object>) parent.getAdapter().getItem(position);
		// The bitmap is used at its decoded size, with no scaling to the line height.
		Bitmap bitmap = BitmapFactory.decodeResource(ui.getResources(), (Integer) item.get("smileimg"));
		ImageSpan imageSpan = new ImageSpan(ui, bitmap);
		SpannableString spannableString = new SpannableString(item.get("smilename").toString());
		spannableString.setSpan(imageSpan, 0, item.get("smilename").toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ui.contentEdit.append(spannableString);
	}
}
