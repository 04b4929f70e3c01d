/*
 * Reacts to a tap on PhoneUi's first-level type list, where position 0 opens the call record list
 * instead of a type. Any other position highlights that row and slides in the second-level list if
 * it is hidden. secondLevelList is then filled with every type whose fid equals the tapped type's
 * tid. A new sub-type adapter, a touch listener and an item listener are installed on that list.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.PhoneType;

class PhoneTypeItemClickListener implements AdapterView.OnItemClickListener {
    final PhoneUi owner;

    PhoneTypeItemClickListener(PhoneUi owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (position != 0) {
            owner.typeAdapter.setSelectedIndex(position);
            owner.typeAdapter.refresh();
            PhoneType item = (PhoneType) owner.firstLevelList.get(position);
            if (!owner.searchMode) {
                owner.phoneType2ListView.setVisibility(View.VISIBLE);
                owner.phoneType2ListView.setAnimation(AnimationUtils.loadAnimation(owner, R.anim.phone_right_in));
                owner.searchMode = true;
            }
            owner.secondLevelList.clear();
            // Ids are compared as parsed integers, so "07" and "7" match; a non-numeric tid or fid
            // throws NumberFormatException.
            int fid = Integer.parseInt(item.getTid());
            for (PhoneType pe : owner.typeList) {
                if (Integer.parseInt(pe.getFid()) == fid) {
                    owner.secondLevelList.add(pe);
                }
            }
            owner.subTypeAdapter = new PhoneTypeAdapter2(owner, owner);
            owner.phoneType2ListView.setAdapter(owner.subTypeAdapter);
            owner.subTypeAdapter.refresh();
            owner.phoneType2ListView.setOnTouchListener(new PhoneTypeTouchListener(this));
            owner.phoneType2ListView.setOnItemClickListener(new PhoneTypeSubItemClickListener(this));
        } else {
            owner.openPage(PhoneCallRecodeListUi.class);
        }
    }
}
