package com.lw.xiaocheng.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import com.lw.xiaocheng.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Base of the four housing lists and their filter popups.
 */
public class HouseBaseUi extends BaseUiAuth {

	// Options of the 户型 filter of the four lists: 不限, then the house types.
	public String[] htypeOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The option list gains "不限" at index 0. For example, three types give four options, and
		// option i > 0 is array entry i - 1.
		ArrayList<String> types = toArrayList(getResources().getStringArray(R.array.htype1_list));
		types.add(0, "不限");
		htypeOptions = types.toArray(new String[0]);
	}

	public ArrayList<String> toArrayList(String[] items) {
		// The result is a mutable copy. The list from Arrays.asList is fixed-size, and add(0, ...)
		// on it would throw.
		return new ArrayList<String>(Arrays.asList(items));
	}

	// Marks a filter header while its popup is open, as ResumeListUi.markSelected does.
	public void setSelectedStyle(TextView anchor) {
		Drawable arrow = getResources().getDrawable(R.drawable.pic_triangle_selected);
		// setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
		// the arrow stays invisible.
		arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
		anchor.setTextColor(Color.RED);
		anchor.setCompoundDrawables(null, null, arrow, null);
	}

	public void setUnselectedStyle(TextView anchor) {
		Drawable arrow = getResources().getDrawable(R.drawable.pic_triangle_unselected);
		arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
		anchor.setTextColor(Color.BLACK);
		anchor.setCompoundDrawables(null, null, arrow, null);
	}
}
