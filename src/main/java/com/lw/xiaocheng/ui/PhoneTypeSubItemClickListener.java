/*
 * Opens PhoneListUi for the tapped second-level type, passing its tid as typeid and an empty
 * searchkey. Taps count only while search mode is on, so they are ignored once a swipe or scroll
 * has closed the sub list.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.PhoneType;

class PhoneTypeSubItemClickListener implements AdapterView.OnItemClickListener {
    final PhoneTypeItemClickListener owner;

    PhoneTypeSubItemClickListener(PhoneTypeItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        if (owner.owner.searchMode) {
            PhoneType pt = (PhoneType) owner.owner.secondLevelList.get(position);

            Bundle bundle = new Bundle();
            bundle.putString("searchkey", "");
            bundle.putString("typeid", pt.getTid());
            owner.owner.openPage(PhoneListUi.class, bundle);
        }
    }
}
