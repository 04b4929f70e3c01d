/*
 * Returns the tapped SexListUi row to the calling screen. The row's map supplies sexshow and sex,
 * which go into a result Intent set with RESULT_OK before the picker finishes.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class SexListItemClickListener implements AdapterView.OnItemClickListener {
	
	final SexListUi ui;
	
	SexListItemClickListener(SexListUi ui) {
		
		this.ui = ui;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		//关闭当前窗口，并向调用窗口返回选择结果
		Map<String, String> active = 
			(Map<String, String>)parent.getAdapter().getItem(position);
		
		//构造返回值
		Intent intent = new Intent();
		
		// Adapter items must be Map instances keyed by sexshow and sex; a missing key puts a null
		// extra into the Intent.
		String itemContent = active.get("sexshow");
		String itemContent2 = active.get("sex");
		intent.putExtra("sexshow", itemContent);
		intent.putExtra("sex",itemContent2);

		//设置返回值
		ui.setResult(Activity.RESULT_OK, intent);

		ui.finish();
	}
}
