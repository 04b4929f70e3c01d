/*
 * Puts the tapped smiley into the comment box. The grid item's map gives a drawable id under
 * smileimg and a text code under smilename. The code text is inserted at the cursor with an
 * ImageSpan, so it shows as the picture.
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

class SmileyItemListener implements AdapterView.OnItemClickListener{
	final BuyhouseCommentListUi ui;
	
	SmileyItemListener(BuyhouseCommentListUi ui){
		this.ui = ui;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Map smileItem = (Map) parent.getAdapter().getItem(position);
		Bitmap smileImage = BitmapFactory.decodeResource(ui.getResources(), (Integer) smileItem.get("smileimg"));
		ImageSpan imageSpan = new ImageSpan(ui, smileImage);
		SpannableString spannableString = new SpannableString(smileItem.get("smilename").toString());
		// The span covers the whole name, so the field's text still holds the smiley code while
		// the image is drawn over it; SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out
		// of the span.
		spannableString.setSpan(imageSpan, 0, smileItem.get("smilename").toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// getSelectionStart gives the cursor position; when text is selected, the smiley goes
		// before the selection and the selected text is kept.
		int index = ui.commentEditText.getSelectionStart();
		Editable edit = ui.commentEditText.getEditableText();
		edit.insert(index, spannableString);				
	}

}
