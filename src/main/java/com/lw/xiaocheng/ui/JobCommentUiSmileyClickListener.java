/*
 * Appends the tapped smiley to the end of contentInput as its code text under an ImageSpan; the
 * cursor position is not used.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class JobCommentUiSmileyClickListener implements AdapterView.OnItemClickListener{
	final JobCommentUi ui;
	JobCommentUiSmileyClickListener(JobCommentUi Ui){
		this.ui=Ui;
	}
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long id) {
		@SuppressWarnings("unchecked")
		Map<String,Object> smileItem = (Map<String, Object>)parent.getAdapter().getItem(position);
		Bitmap myBitmap = BitmapFactory.decodeResource(ui.getResources(),
				(Integer)smileItem.get("smileimg"));
		ImageSpan span = new ImageSpan(ui, myBitmap);
		SpannableString spannable = new SpannableString(smileItem.get("smilename").toString());
		// The span covers the whole code, so the image shows while the text stays the code.
		spannable.setSpan(span, 0, smileItem.get("smilename").toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ui.contentInput.append(spannable);
	}

}
