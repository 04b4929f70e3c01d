/*
 * Returns the tapped list row's birth values to the launching activity: the row's map supplies
 * "birthshow" and "birth", which go into a result Intent with RESULT_OK before the list screen
 * finishes.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class BirthItemClickListener implements AdapterView.OnItemClickListener {

    final BirthListUi birthListUi;

    BirthItemClickListener(BirthListUi birthListUi) {
        this.birthListUi = birthListUi;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        @SuppressWarnings("unchecked")
        Map<String, String> map = (Map<String, String>) parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        String birthshow = map.get("birthshow");
        String birth = map.get("birth");
        intent.putExtra("birthshow", birthshow);
        intent.putExtra("birth", birth);
        birthListUi.setResult(Activity.RESULT_OK, intent);
        birthListUi.finish();
    }
}
