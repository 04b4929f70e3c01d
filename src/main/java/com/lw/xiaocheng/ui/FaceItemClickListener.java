/*
 * Handles taps on the smile grid of the secondhand info screen by editing its comment box. One
 * grid slot sends a delete key, and every other slot inserts an image in place of the smile's name
 * text. Nothing happens unless the comment box has focus, so taps while another field is active
 * are ignored.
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
import android.widget.AdapterView.OnItemClickListener;

import java.util.Map;

class FaceItemClickListener  implements OnItemClickListener {
final SecondhandInfoUi owner;

FaceItemClickListener(SecondhandInfoUi context){
	owner=context;
}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 添加表情
		if (owner.commentInput.isFocused()) {
			Adapter adapter = parent.getAdapter();
			// 第20项为退格
			if (position == 20) {
				// 判断是否删除到了起始位置
				if (owner.commentInput.getSelectionStart() > 0) {
					// 发送按键事件
					KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL);
					// The delete key is sent only when the cursor is past the start, so at
					// position 0 the tap does nothing.
					owner.commentInput.onKeyDown(KeyEvent.KEYCODE_DEL,keyEvent);
				}
			} else {
				// Map<String,Object>对象包含了图片以及图片名等信息的对象
				Map<String, Object> mapItem = (Map<String, Object>) adapter.getItem(position);
				// 根据图片显示大小对图片进行重新调整
				Bitmap bitmap = BitmapFactory.decodeResource(owner.getResources(),
						(Integer) mapItem.get("smileimg"));
				// Crops and scales the decoded image to a square with sides of pointSize; with
				// pointSize 40, every smile becomes 40 by 40 pixels.
				bitmap = ThumbnailUtils.extractThumbnail(bitmap, owner.pointSize,owner.pointSize);
				ImageSpan imgSpan = new ImageSpan(owner, bitmap);
				SpannableString ss = new SpannableString(mapItem
						.get("smilename").toString());
				// 用表情图片替换整个表情名称
				ss.setSpan(imgSpan, 0, mapItem.get("smilename").toString().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// 获取光标位置
				int cursorIndex = owner.commentInput.getSelectionStart();
				Editable et = owner.commentInput.getEditableText();
				// The span covers the whole name, so a 4-character name carries the image over
				// characters 0 to 4. The stored text keeps the name, but the box shows the image.
				et.insert(cursorIndex, ss);
			}
		}		
	}

}
