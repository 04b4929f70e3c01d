/*
 * Caches child lookups of a list row in a SparseArray kept as the row's tag, so the tag must not
 * hold anything else. A null lookup is retried on each call.
 */
package com.lw.xiaocheng.view;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表行内控件查找，结果缓存在行的 tag 里
 */
public final class ViewFinder {

	private ViewFinder() {
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T find(View row, int id) {
		SparseArray<View> views = (SparseArray<View>) row.getTag();
		if (views == null) {
			views = new SparseArray<View>();
			row.setTag(views);
		}
		View child = views.get(id);
		if (child == null) {
			child = row.findViewById(id);
			views.put(id, child);
		}
		return (T) child;
	}
}
