/*
 * Sends the tapped row's "htype" value back under both the "htypeShow" and "htype" extras with
 * RESULT_OK, so the caller's shown and stored values are the same, then finishes the list screen.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class HtypeListItemClick implements AdapterView.OnItemClickListener {
	final HtypeListUi owner;

	HtypeListItemClick(HtypeListUi mainUi) {
		owner = mainUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Map item = (Map) parent.getAdapter().getItem(position);
		Intent intent = new Intent();

		String htype = (String) item.get("htype");

		intent.putExtra("htypeShow", htype);
		intent.putExtra("htype", htype);
		owner.setResult(Activity.RESULT_OK, intent);
		owner.finish();
	}
}
