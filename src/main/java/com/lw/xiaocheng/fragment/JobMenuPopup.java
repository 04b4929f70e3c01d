/*
 * Builds a full-width, content-height panel from the job_header layout with an animation style and
 * wires up its two entries. ll_mJobZhaopin opens JobListUi and ll_mJobQiuzhi opens ResumeListUi.
 * PopupScrollListener shows and hides the panel as the list scrolls.
 */
package com.lw.xiaocheng.fragment;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lw.xiaocheng.R;

public class JobMenuPopup extends PopupWindow {
    
    final FragmentLife fragment;
    
    public JobMenuPopup(FragmentLife f, Context context, View layout) {
        super();
        fragment = f;
        
        View view = View.inflate(context, R.layout.job_header, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(false); // PopupWindow不获取焦点
        setOutsideTouchable(true); // 允许触摸PopupWindow外部区域
        setAnimationStyle(R.style.popwin_anim_style);
        setContentView(view);
        update();
        
        LinearLayout llJob1 = (LinearLayout) view.findViewById(R.id.ll_mJobZhaopin);
        LinearLayout llJob2 = (LinearLayout) view.findViewById(R.id.ll_mJobQiuzhi);
        
        // Each listener keeps this popup so it can reach fragment.mainActivity when clicked.
        llJob1.setOnClickListener(new JobMenuJobsListener(this));
        llJob2.setOnClickListener(new JobMenuResumeListener(this));
    }
    
    
}
