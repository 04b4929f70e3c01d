package com.lw.xiaocheng.fragment;

/**
 * Simulates a tap on the first tab of navGroup_3 so its click handlers run.
 */
class ClickFirstChildRunnable implements Runnable {
    
    final FragmentLife fragment;

    ClickFirstChildRunnable(FragmentLife f){
        fragment = f;
    }
    
    @Override
    public void run() {
        // Skipped when the group is not yet created.
        if (null != fragment.navGroup_3) {
            fragment.navGroup_3.getChildAt(0).performClick();
        }
        
    }

}
