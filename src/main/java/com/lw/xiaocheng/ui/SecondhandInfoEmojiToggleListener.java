/*
 * Switches the area under the comment box between the smiley panel and the soft keyboard. It reads
 * the panel's visibility first and then gives commentInput the focus. If the panel was showing, it
 * is hidden and the keyboard comes back. Otherwise the panel is shown and the keyboard is hidden.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;

class SecondhandInfoEmojiToggleListener implements OnClickListener {
	
	final SecondhandInfoUi activity;
	
	SecondhandInfoEmojiToggleListener(SecondhandInfoUi act)
	{
		this.activity=act;
	}
	@Override
	public void onClick(View v) {
        int smileLayoutVisable = activity.smileLayout.getVisibility();
        if(v!=null){
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            
            if(!activity.commentInput.isFocused()){
            	activity.commentInput.requestFocus();
            }

            if (smileLayoutVisable == View.VISIBLE) {
            	activity.smileLayout.setVisibility(View.GONE);
                //表情布局隐藏
                activity.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                            |LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                if (v.getWindowToken() !=null && imm!=null){
                    //键盘是隐藏的，显示键盘
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                //显示表情布局，隐藏键盘
                activity.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    			activity.smileLayout.setVisibility(View.VISIBLE);
            	imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
	}

}
