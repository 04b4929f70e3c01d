/*
 * Inserts the tapped emoji into the rent comment box. The row's smileimg resource id is decoded
 * into a bitmap and wrapped in an ImageSpan over the smilename text, and the result is inserted at
 * the cursor.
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

class SmileyItemClickListener3 implements AdapterView.OnItemClickListener
{
	final RentCommentListUi ui;

	SmileyItemClickListener3(RentCommentListUi rentCommentListUi)
	{
		ui = rentCommentListUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		RentCommentListUi owner = this.ui;
		
		Map<String, Object> result = (Map<String, Object>) parent.getAdapter()
				.getItem(position);
		Bitmap bitmap = BitmapFactory.decodeResource(owner.getResources(),
				(Integer) result.get("smileimg"));
		ImageSpan span = new ImageSpan(owner, bitmap);
		SpannableString spanString = new SpannableString(result.get("smilename")
				.toString());
		// The span covers the whole name, so a 4-character name gets span 0 to 4. The image draws
		// over that text, while the text itself stays in the edit.
		spanString.setSpan(span, 0, result.get("smilename").toString().length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// With a selection, the insert goes in before the selected text and does not replace it.
		int index = owner.commentEdit.getSelectionStart();

		Editable edit_text = owner.commentEdit.getEditableText();
		edit_text.insert(index, spanString);
	}
}
