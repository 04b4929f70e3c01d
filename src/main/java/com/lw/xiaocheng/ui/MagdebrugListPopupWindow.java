/*
 * Full-screen dropdown that lists filter options below a tab view. listUi.loading3 works as an
 * open flag: building a popup while it is set dismisses at once; otherwise the flag is set here
 * and cleared by MagdebrugListPopupDismissListener. The list uses MagdebrugListPopupAdapter,
 * scrolls to the saved index for the given key and passes taps to
 * MagdebrugListPopupItemClickListener.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lw.xiaocheng.R;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class MagdebrugListPopupWindow extends PopupWindow {
	final MagdebrugListUi listUi;
	ArrayList items;

	public MagdebrugListPopupWindow(MagdebrugListUi ui, Context context, TextView v, 
		ArrayList items, String[] options, String selectedKey) {
		super();
		listUi = ui;
		this.items = items;
		
		// The items argument is replaced by the options array, so the choices shown always come
		// from options.
		this.items = listUi.toArrayList(options);
		if (listUi.loading3){
			dismiss();
		} else {
			listUi.loading3 = true;
			
			//设置当前选中项的样式
			listUi.setSelectedStyle(v);
			
			View contentView = View.inflate(context, R.layout.menu_pop, null);
			
			setWidth(ViewGroup.LayoutParams.FILL_PARENT);  
			setHeight(ViewGroup.LayoutParams.FILL_PARENT);  
			setBackgroundDrawable(listUi.getResources().getDrawable(R.drawable.bg_transparent));  
			setFocusable(true);  
			// Together with the transparent background, touchable outside lets a tap outside close
			// the popup, and that runs the dismiss listener.
			setOutsideTouchable(true);  
			setContentView(contentView);
			
			showAsDropDown(v);
			update();
			
			TextView hideView = (TextView) contentView.findViewById(R.id.tv_hidewindow);
			hideView.setOnClickListener(new MagdebrugListPopupCloseListener(this));
			
			ListView popLv = (ListView) contentView.findViewById(R.id.lv_pop);
			MagdebrugListPopupAdapter adapter = new MagdebrugListPopupAdapter(listUi, 
				context, this.items, selectedKey);
			popLv.setAdapter(adapter);
			
			//恢复tempindex
			if (listUi.condition1Key.equals(selectedKey)) {
				popLv.setSelection(listUi.tempIndex1);
			}
			if (listUi.condition2Key.equals(selectedKey)) {
				popLv.setSelection(listUi.tempIndex2);
			}
			
			popLv.setOnItemClickListener(new MagdebrugListPopupItemClickListener(this, v, selectedKey));
			
			setOnDismissListener(new MagdebrugListPopupDismissListener(this, v));
		}
	}
}
