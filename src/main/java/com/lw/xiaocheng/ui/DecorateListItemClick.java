/*
 * Sends the tapped row's "decorateShow" and "decorate" strings back to the calling screen as
 * RESULT_OK extras under the same keys, then finishes the list screen. The adapter's getItem must
 * return a Map for each row.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class DecorateListItemClick implements AdapterView.OnItemClickListener {
	final DecorateListUi owner;

	DecorateListItemClick(DecorateListUi mainUi) {
		owner = mainUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Map item = (Map) parent.getAdapter().getItem(position);
		Intent intent = new Intent();

		String decorateShow = (String) item.get("decorateShow");
		String decorate = (String) item.get("decorate");

		intent.putExtra("decorateShow", decorateShow);
		intent.putExtra("decorate", decorate);
		owner.setResult(Activity.RESULT_OK, intent);
		owner.finish();
	}
}
