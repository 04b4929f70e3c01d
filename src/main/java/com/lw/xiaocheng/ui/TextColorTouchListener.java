/*
 * Gives a text view press feedback. It turns red when a touch goes down and returns to the
 * font_dark color on up or cancel. It always returns false, so click handling still runs.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lw.xiaocheng.R;

public class TextColorTouchListener implements View.OnTouchListener{  
	private TextView textView;
	final PraisePlayerAdapter owner;
	  
	public TextColorTouchListener(PraisePlayerAdapter praisePlayerAdapter, TextView view){  
		owner = praisePlayerAdapter;
        textView = view;  
	}  
  
    @Override  
    public boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction())  
        {  
            case MotionEvent.ACTION_DOWN:  
            	textView.setTextColor(Color.RED);
                break;   
            case MotionEvent.ACTION_UP:  
            	textView.setTextColor(owner.owner.getResources().getColor(R.color.font_dark));
            	break; 
            // Cancel is handled like up, so the color resets when the gesture is taken away, for
            // example by a scrolling parent.
            case MotionEvent.ACTION_CANCEL:  
            	textView.setTextColor(owner.owner.getResources().getColor(R.color.font_dark));
                break;  
        }  
        return false;  
    }  
  
}
