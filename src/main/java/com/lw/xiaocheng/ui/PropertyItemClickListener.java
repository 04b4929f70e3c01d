/*
 * Item click handler for the property list. It copies the tapped row's propertyShow and property
 * strings into a result intent, returns RESULT_OK and finishes the screen.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class PropertyItemClickListener implements AdapterView.OnItemClickListener
{
	final PropertyListUi ui;
	
	PropertyItemClickListener(PropertyListUi propertyListUi)
	{
		ui = propertyListUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
    	// 单击后让上层界面返回
		PropertyListUi owner = ui;
		
    	// The cast expects the adapter's items to be Map<String, Object>, and a missing key gives
    	// a null extra.
    	Map<String, Object> result = (Map<String, Object>)
    			parent.getAdapter().getItem(position);
    	Intent intent = new Intent();
    	String propertyShow = (String)result.get("propertyShow");
		String property = (String)result.get("property");
		intent.putExtra("propertyShow", propertyShow);
		intent.putExtra("property", property);
		owner.setResult(Activity.RESULT_OK, intent);
		owner.finish();
	}
}
