/*
 * Inserts the tapped smiley into commentInput at the cursor, as its code text carrying an image
 * span.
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

class JobCommentListSmileyClickListener implements AdapterView.OnItemClickListener{
	final JobCommentListUi ui;
	JobCommentListSmileyClickListener(JobCommentListUi Ui){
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
		// The span covers the whole code text, so the input shows the image while getText still
		// returns the code.
		spannable.setSpan(span, 0, smileItem.get("smilename").toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The insert uses getSelectionStart, so when text is selected the smiley goes in before
		// the selection and does not replace it.
		int index = ui.commentInput.getSelectionStart();//获取光标所在位置 
		Editable edit = ui.commentInput.getEditableText();//获取EditText的文字 
		edit.insert(index, spannable);//光标所在位置插入文字
	}

}
