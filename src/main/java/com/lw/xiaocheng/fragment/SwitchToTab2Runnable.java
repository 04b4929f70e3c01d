/*
 * Calls scrollIndicatorTo(2) on the fragment when run, wherever a Runnable is expected.
 */
package com.lw.xiaocheng.fragment;

class SwitchToTab2Runnable implements Runnable {
    
    final FragmentLife fragment;
    
    SwitchToTab2Runnable(FragmentLife f){
        fragment = f;
    }

    @Override
    public void run() {
        fragment.scrollIndicatorTo(2);
    }

}
