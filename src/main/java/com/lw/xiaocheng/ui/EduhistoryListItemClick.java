/*
 * Sends the tapped row's "eduhistoryshow" and "eduhistory" strings back to the calling screen as
 * RESULT_OK extras under the same keys, then finishes the list screen. The adapter's getItem must
 * return a Map for each row.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class EduhistoryListItemClick implements AdapterView.OnItemClickListener {
	final EduhistoryListUi owner;

	EduhistoryListItemClick(EduhistoryListUi mainUi) {
		owner = mainUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Map item = (Map) parent.getAdapter().getItem(position);
		Intent intent = new Intent();

		String eduhistoryshow = (String) item.get("eduhistoryshow");
		String eduhistory = (String) item.get("eduhistory");

		intent.putExtra("eduhistoryshow", eduhistoryshow);
		intent.putExtra("eduhistory", eduhistory);
		owner.setResult(Activity.RESULT_OK, intent);
		owner.finish();
	}
}
