/*
 * Opens ModuleListUi for the tapped category, passing the tapped position itself as the blogtypeid
 * string; e.g. position 2 sends "2".
 */
package com.lw.xiaocheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.ui.AppConstants;
import com.lw.xiaocheng.ui.ModuleListUi;

class BlogTypeItemClickListener implements AdapterView.OnItemClickListener {

	final FragmentBlog fragment;

	BlogTypeItemClickListener(FragmentBlog fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only positions 0 to 3 open a page; for other positions no case matches.
		switch (position) {
		case 0:
		case 1:
		case 2:
		case 3:
			Bundle bundle = new Bundle();
			bundle.putString("blogtypeid", Integer.toString(position));
			this.fragment.activity.openPage(ModuleListUi.class, bundle);
			break;
		}
		new Intent().putExtra("module_type", AppConstants.MODULE_NAMES[position]);
	}

}
