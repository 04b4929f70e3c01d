/*
 * Callback interface for picking or clearing an item, each reported with the item text and its id.
 */
package com.lw.xiaocheng.ui;

public interface SelectionCallback {
	void onPick(String item, String id);
	void onClear(String item, String id);
}
