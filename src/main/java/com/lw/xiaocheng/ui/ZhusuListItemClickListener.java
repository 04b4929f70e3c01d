/*
 * Returns the tapped row of ZhusuListUi to its caller with RESULT_OK and finishes. The row map's
 * "name" goes in extra "zhusu", and the row position, as a decimal string, goes in "zhusucon".
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class ZhusuListItemClickListener implements AdapterView.OnItemClickListener {
    final ZhusuListUi ui;

    ZhusuListItemClickListener(ZhusuListUi ui) {
        this.ui = ui;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Map<String, String> zhusucon;
        zhusucon = (Map<String, String>) parent
                .getAdapter().getItem(position);
        
        Intent intent = new Intent();
        intent.putExtra("zhusu", zhusucon.get("name"));
        // Position 3, for example, is sent as "3".
        intent.putExtra("zhusucon", Integer.toString(position));

        ui.setResult(Activity.RESULT_OK, intent);
        ui.finish();
    }
}
