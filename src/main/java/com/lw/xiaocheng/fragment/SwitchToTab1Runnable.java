/*
 * Calls scrollIndicatorTo(1) on the fragment when run, wherever a Runnable is expected.
 */
package com.lw.xiaocheng.fragment;

class SwitchToTab1Runnable implements Runnable {
    
    final FragmentLife fragment;
    
    SwitchToTab1Runnable(FragmentLife f){
        fragment = f;
    }

    @Override
    public void run() {
        fragment.scrollIndicatorTo(1);
    }

}
