/*
 * Calls scrollIndicatorTo(0) on the fragment when run, wherever a Runnable is expected.
 */
package com.lw.xiaocheng.fragment;

class SwitchToTab0Runnable implements Runnable {
    
    final FragmentLife fragment;
    
    SwitchToTab0Runnable(FragmentLife f){
        fragment = f;
    }

    @Override
    public void run() {
        fragment.scrollIndicatorTo(0);
    }

}
