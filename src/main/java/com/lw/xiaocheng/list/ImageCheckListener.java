/*
 * Stores each checkbox change in the adapter and enforces maxCount. The button's tag holds its
 * cell position. The new state is stored and selectedPaths rebuilt, and if that exceeds maxCount
 * the state is reverted, the box unchecked and a toast shows the limit.
 */
package com.lw.xiaocheng.list;

import android.widget.CompoundButton;
import android.widget.Toast;

class ImageCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ImageSelectAdapter adapter;
	ImageCheckListener(ImageSelectAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked ) {
		adapter.checkedStates.put((Integer) buttonView.getTag(), isChecked);
		adapter.collectSelected();
		// With maxCount 3 and three boxes checked, a fourth check gives size 4, so it is undone.
		if(adapter.selectedPaths.size() > adapter.maxCount){
			adapter.checkedStates.put((Integer) buttonView.getTag(), false);
			adapter.collectSelected();

			// This fires the listener again with isChecked false, which only stores false once
			// more and recollects.
			buttonView.setChecked(false);
			String tip = "最多添加"+adapter.maxCount+"张图片";
			Toast.makeText(adapter.context, tip, Toast.LENGTH_SHORT).show();
		}

	}

}
