/*
 * A ViewPager that stops intercepting touches while a child reports a touch in progress through
 * TouchStateListener. Between onTouchStart and onTouchEnd, onInterceptTouchEvent returns false so
 * the child keeps the gesture instead of the pager taking it as a swipe. After onTouchEnd, normal
 * interception resumes.
 */
package com.lw.xiaocheng.list;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager implements TouchStateListener {

    @Override
    protected void onPageScrolled(int arg0, float arg1, int arg2) {
    	super.onPageScrolled(arg0, arg1, arg2);
	}

   public MyViewPager(Context context) {
       super(context);
   }

   public MyViewPager(Context context, AttributeSet attrs) {
       super(context, attrs);
   }

   /**
    * Until onTouchEnd clears this, the pager cannot start a swipe of its own.
    */
   private boolean interceptDisabled = false;

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
       return interceptDisabled ? false : super.onInterceptTouchEvent(event);
   }

   @Override
   public void onTouchStart() {
       interceptDisabled = true;
   }

   @Override
   public void onTouchEnd() {
       interceptDisabled = false;
   }
}
