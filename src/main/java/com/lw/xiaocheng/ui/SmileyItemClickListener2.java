/*
 * Emoticon grid handler for the detail screen, active only while the comment input has focus. Item
 * 20 acts as a delete key. Any other item inserts its emoticon name at the cursor, covered by an
 * image span with a scaled bitmap.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.util.Map;

/**
 * Inserts the clicked emoticon into the comment input, or deletes backwards
 * when the delete item is clicked.
 */
class SmileyItemClickListener2 implements AdapterView.OnItemClickListener
{
    @Override
    public void onItemClick(AdapterView avp, View view, int idx, long j)
    {
        // Clicks made while the input lacks focus are ignored, which is why the emoticon button in
        // ModuleInfoClickListener requests focus first.
        if(owner.commentInput.isFocused()){
            Adapter adapter = avp.getAdapter();
            // 点击的为回退键
            if(idx == 20){
                // 选中项的起始位置大于0
                if(owner.commentInput.getSelectionStart() > 0){
                    // 产生一个删除键被按下的事件
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    // 通过keyDown将事件传递给输入框
                    owner.commentInput.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                }
            } else{
                // Each grid item is a map whose smileimg entry is a drawable resource id and whose
                // smilename entry is the text stored in the input.
                @SuppressWarnings("unchecked")
                Map<String, Object> smilemap = (Map<String, Object>) adapter.getItem(idx);
                Bitmap bitmap = BitmapFactory.decodeResource(owner.getResources(),
                        ((Integer) (smilemap.get("smileimg"))).intValue());
                // The decoded bitmap is scaled to a square whose sides equal the owner's
                // pointSize.
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, owner.pointSize, owner.pointSize);
                ImageSpan imagespan = new ImageSpan(owner, bitmap);
                SpannableString spannablestring = new SpannableString(smilemap.get("smilename").toString());
                // The span covers the whole name; a 4-character name gets span 0 to 4. The input
                // shows the picture while its text still holds the name.
                spannablestring.setSpan(imagespan, 0, smilemap.get("smilename").toString().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int selectPos = owner.commentInput.getSelectionStart();
                // The text is inserted at the selection start, so any selected text is kept rather
                // than replaced.
                owner.commentInput.getEditableText().insert(selectPos, spannablestring);
            }
        }

    }

    final ModuleInfoUi owner;

    SmileyItemClickListener2(ModuleInfoUi owner)
    {
        super();
        this.owner = owner;
    }
}
