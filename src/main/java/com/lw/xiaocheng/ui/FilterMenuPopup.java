/*
 * Shows a full-screen drop-down under a condition label, listing the options for one filter.
 * loadingFlag on ResumeListUi acts as a guard: if it is already set, the constructor dismisses and
 * returns. Otherwise it sets the flag, and the dismiss listener clears it later. The list scrolls
 * to the stored index of the matching condition key. Row clicks and the hide area both end in
 * dismiss.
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

// 条件搜索菜单
@SuppressWarnings({ "unchecked", "deprecation" })
public class FilterMenuPopup extends PopupWindow {

	final ResumeListUi resumeListUi;
	ArrayList items;

	@SuppressWarnings("unused")
	public FilterMenuPopup(ResumeListUi resumeListUi, Context context,
			TextView anchorView, ArrayList i, String[] options, String key) {
		this.resumeListUi = resumeListUi;
		items = i;
		// The list built from options replaces the list passed as i, so the menu shows the options
		// strings.
		items = resumeListUi.toList(options);

		if (resumeListUi.loadingFlag) {
			dismiss();
			return;
		} else {
			resumeListUi.loadingFlag = true;
		}
		resumeListUi.markSelected(anchorView);
		View contentView = View.inflate(context, R.layout.menu_pop, null);
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		setBackgroundDrawable(resumeListUi.getResources().getDrawable(
				R.drawable.bg_transparent));
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(contentView);
		showAsDropDown(anchorView);
		update();

		TextView hideTextView = (TextView) contentView
				.findViewById(R.id.tv_hidewindow);
		hideTextView.setOnClickListener(new FilterMenuHideClickListener(this));
		ListView lv = (ListView) contentView.findViewById(R.id.lv_pop);
		lv.setAdapter(new FilterMenuAdapter(resumeListUi, context, items, key));
		// Only a key equal to one of the three condition keys triggers setSelection; any other key
		// leaves the list where the ListView puts it by default.
		if (resumeListUi.condition1Key.equals(key)) {
			lv.setSelection(resumeListUi.condition1Index);
		}
		if (resumeListUi.condition2Key.equals(key)) {
			lv.setSelection(resumeListUi.condition2Index);
		}
		if (resumeListUi.condition3Key.equals(key)) {
			lv.setSelection(resumeListUi.condition3Index);
		}
		lv.setOnItemClickListener(new FilterMenuItemClickListener(this,
				anchorView, key));
		setOnDismissListener(new FilterMenuDismissListener(this, anchorView));
	}
}
