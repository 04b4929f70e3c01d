/*
 * Logs each change in the tab radio group. The checkedId that RadioGroup reports is a view id, and
 * it is passed unchanged to scrollIndicatorTo.
 */
package com.lw.xiaocheng.fragment;

import android.widget.RadioGroup;

import com.lw.xiaocheng.util.LogUtils;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    
    final FragmentLife fragment;
    
    TabCheckedListener(FragmentLife f){
        fragment = f;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LogUtils.d("FragementLife", "onCheckedChanged, checkedId="+checkedId);
        fragment.scrollIndicatorTo(checkedId);
        
    }
}
