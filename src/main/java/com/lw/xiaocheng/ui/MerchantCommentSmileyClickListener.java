/*
 * Item click handler for the smiley grid on the comment-entry screen. It decodes the clicked
 * smiley's drawable and appends the smiley's name to the content field, with the image drawn over
 * the whole name.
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

class MerchantCommentSmileyClickListener implements AdapterView.OnItemClickListener{
	final MerchantCommentUi owner;

	MerchantCommentSmileyClickListener(MerchantCommentUi merchantCommentUi) {
		this.owner = merchantCommentUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		@SuppressWarnings("unchecked")
		Map<String, Object> map =(Map<String, Object>) parent.getAdapter().getItem(position);
		// Each grid item must be a Map holding an int drawable id under "smileimg" and a name
		// under "smilename", or the cast or lookup fails.
		Bitmap b = BitmapFactory.decodeResource(owner.getResources(), (int) map.get("smileimg"));//获取图片
		 
		ImageSpan imgSpan = new ImageSpan(owner, b);
 
        //SpannableString时直接传字符串一定要注意字符串要录入完整，否则spanned超出string界限。
        SpannableString spanString = new SpannableString(map.get("smilename").toString());
 
        //0代表起始位置，表情名称的长度为结束位置。
        spanString.setSpan(imgSpan, 0, map.get("smilename").toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The stored text is the smiley name, so the submit handler sees names and measures length
        // with the emoticon width taken off.
        owner.contentEdit.append(spanString);
	}
}
