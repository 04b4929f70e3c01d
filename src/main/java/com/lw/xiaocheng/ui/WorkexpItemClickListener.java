/*
 * Item click handler for WorkexpListUi. It returns the tapped row's "workexpshow" and "workexp"
 * values to the calling activity as extras of the same names with RESULT_OK, then finishes the
 * list.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class WorkexpItemClickListener implements AdapterView.OnItemClickListener {
    final WorkexpListUi ui;

    WorkexpItemClickListener(WorkexpListUi ui) {
        this.ui = ui;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be maps; a non-Map item throws ClassCastException here.
        Map<String, String> workexpcon = (Map<String, String>) parent
                .getAdapter().getItem(position);
        Intent intent = new Intent();
        String workexpCon = workexpcon.get("workexpshow");
        String workexpCon2 = workexpcon.get("workexp");
        
        intent.putExtra("workexpshow", workexpCon);
        intent.putExtra("workexp", workexpCon2);
        ui.setResult(Activity.RESULT_OK, intent);
        ui.finish();
    }
}
