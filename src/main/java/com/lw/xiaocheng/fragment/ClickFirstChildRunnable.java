package com.lw.xiaocheng.fragment;

/**
 * Simulates a tap on the first tab of navGroup so its click handlers run.
 */
class ClickFirstChildRunnable implements Runnable {
    
    final FragmentLife fragment;

    ClickFirstChildRunnable(FragmentLife f){
        fragment = f;
    }
    
    @Override
    public void run() {
        // Skipped when the group is not yet created.
        if (null != fragment.navGroup) {
            fragment.navGroup.getChildAt(0).performClick();
        }
        
    }

}
