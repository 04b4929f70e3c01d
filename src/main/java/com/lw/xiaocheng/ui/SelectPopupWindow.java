/*
 * Dropdown filter menu for the job list that uses ui.isLoading so only one menu is open at a time.
 * If the flag is already set, the constructor only dismisses. Otherwise it sets the flag,
 * highlights the anchor, shows a full-size focusable popup below the anchor and lists the options
 * through MenuPopAdapter. The list scrolls to the saved index for the filter key. Item clicks go
 * to PopupItemClickListener2, and dismissal runs PopupDismissListener2, which clears the flag.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lw.xiaocheng.R;

import java.util.ArrayList;

public class SelectPopupWindow extends PopupWindow {
	
	/**
	 * The options shown in the popup; PopupItemClickListener2 reads the chosen text from here by
	 * position.
	 */
	ArrayList items;
	final JobListUi ui;
	
	public SelectPopupWindow(final JobListUi ui, Context context, TextView anchor, ArrayList items, String[] olditems, String key) {
		super();
		
		this.ui=ui;
		this.items=items;
		// The options shown are the list that ui.toList builds from olditems.
		this.items=ui.toList(olditems);
		
		
		if(ui.isLoading) { 
			this.dismiss();
		} else { 
			ui.isLoading=true;
			
			
			ui.highlightSelected(anchor);
			
	        View contentView = View.inflate(context, R.layout.menu_pop, null);      
			
	        // 设置弹出窗体的View
	        this.setContentView(contentView);
	        // 设置弹出窗体的宽
	        this.setWidth(LayoutParams.FILL_PARENT);
	              
	        // 设置弹出窗体的高
	        this.setHeight(LayoutParams.FILL_PARENT);
	        
	        
	        // A background drawable is set so that the outside-touch setting below can close the
	        // popup.
	        this.setBackgroundDrawable(ui.getResources().getDrawable(R.drawable.bg_transparent));
	        
	        // 设置弹出窗体可点击
	        this.setFocusable(true);
	        
	       
	        this.setOutsideTouchable(true);
	  
	        
	        // The listeners are attached later in this same constructor call, before any touch can
	        // be handled.
	        this.showAsDropDown(anchor);
	        
	        this.update();

	        TextView tv_newwindow = (TextView) contentView.findViewById(R.id.tv_hidewindow);
	        tv_newwindow.setOnClickListener(new PopupDismissClickListener2(this));
	        final ListView listView = (ListView) contentView.findViewById(R.id.lv_pop);
	        listView.setAdapter(new MenuPopAdapter(ui, context, this.items, key));
	        // Only the two known keys restore a scroll position; any other key leaves the list at
	        // the top.
	        if(ui.condition1Key.equals(key)) {
	        	listView.setSelection(ui.jobNameIndex);
	        }
	        if(ui.condition2Key.equals(key)) {
	        	listView.setSelection(ui.salaryIndex);
	        }

	        listView.setOnItemClickListener(new PopupItemClickListener2(this, anchor, key));  
	        this.setOnDismissListener(new PopupDismissListener2(this, anchor));  
		}  
    }  
	
}
