/*
 * Caches the six child views of one second-hand row so SecondhandListAdapter can refill a recycled
 * row without looking them up again.
 */
package com.lw.xiaocheng.fragment;

import android.widget.ImageView;
import android.widget.TextView;

public final class SecondhandViewHolder{
    
    final SecondhandListAdapter adapter;
    
    public SecondhandViewHolder(SecondhandListAdapter adapter2) {
        adapter = adapter2;
    }
    
    ImageView picture;
    TextView title;
    TextView content;
    TextView nick;
    TextView createTime;
    TextView commentNum;
}
