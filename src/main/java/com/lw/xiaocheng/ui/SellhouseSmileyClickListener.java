/*
 * Inserts the tapped smiley from the grid into the comment field at the cursor, as an image span
 * laid over the smiley's name.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Map;

class SellhouseSmileyClickListener implements OnItemClickListener {

    final SellhouseCommentListUi activity;

    SellhouseSmileyClickListener(SellhouseCommentListUi act)
    {
        this.activity=act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Adapter adapter=parent.getAdapter();
        @SuppressWarnings("unchecked")
        Map<String,Object> item=(Map<String,Object>)adapter.getItem(position);

        // Unlike the blog editor's listener, this one uses the bitmap at its decoded size with no
        // scaling, has no cell that acts as a delete key, and does not check focus.
        Bitmap bm=BitmapFactory.decodeResource(activity.getResources(), (Integer)item.get("smileimg"));
        ImageSpan span=new ImageSpan(activity, bm);
        SpannableString spannableString = new SpannableString(item.get("smilename").toString());
        spannableString.setSpan(span, 0, item.get("smilename").toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Insertion happens at the selection start, so any text after the cursor is pushed right.
        int selectionIndex = activity.commentInput.getSelectionStart();
        activity.commentInput.getEditableText().insert(selectionIndex, spannableString);
    }

}
