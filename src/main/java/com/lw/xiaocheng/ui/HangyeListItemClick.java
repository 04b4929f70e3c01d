/*
 * Returns the tapped row to the calling screen as RESULT_OK extras "hangyeShow" and "hangye", then
 * finishes the list screen. The adapter's getItem must return a Map for each row.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class HangyeListItemClick implements AdapterView.OnItemClickListener {
	final HangyeListUi owner;

	HangyeListItemClick(HangyeListUi mainUi) {
		owner = mainUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Map item = (Map) parent.getAdapter().getItem(position);
		Intent intent = new Intent();

		String hangyeShow = (String) item.get("hangyeShow");
		String hangye = (String) item.get("hangyeShow");

		intent.putExtra("hangyeShow", hangyeShow);
		intent.putExtra("hangye", hangye);
		owner.setResult(Activity.RESULT_OK, intent);
		owner.finish();
	}
}
