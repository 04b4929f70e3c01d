/*
 * Item click handler for the project-year list. It copies the tapped row's proyearShow and proyear
 * strings into a result intent, returns RESULT_OK and finishes the screen.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class ProyearItemClickListener implements AdapterView.OnItemClickListener
{
	final ProyearListUi ui;
	
	ProyearItemClickListener(ProyearListUi proyearListUi)
	{
		ui = proyearListUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
    	// 单击后让上层界面返回
		ProyearListUi owner = ui;
		
    	// The cast expects the adapter's items to be Map<String, Object>, and a missing key gives
    	// a null extra.
    	Map<String, Object> result = (Map<String, Object>)
    			parent.getAdapter().getItem(position);
    	Intent intent = new Intent();
    	String proyearShow = (String)result.get("proyearShow");
		String proyear = (String)result.get("proyear");
		intent.putExtra("proyearShow", proyearShow);
		intent.putExtra("proyear", proyear);
		owner.setResult(Activity.RESULT_OK, intent);
		owner.finish();
	}
}
