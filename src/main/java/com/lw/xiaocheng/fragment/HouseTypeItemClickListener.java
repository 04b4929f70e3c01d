/*
 * Sends a tap on one of the house-type grid cells to that cell's list page, chosen by the cell's
 * position.
 */
package com.lw.xiaocheng.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.ui.BuyhouseListUi;
import com.lw.xiaocheng.ui.MagdebrugListUi;
import com.lw.xiaocheng.ui.RentListUi;
import com.lw.xiaocheng.ui.SellhouseListUi;

class HouseTypeItemClickListener implements AdapterView.OnItemClickListener {
    
    final FragmentLife fragment;
    
    HouseTypeItemClickListener(FragmentLife f){
        fragment = f;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Both ids are sent as empty strings, so the opened list pages get the keys but no values.
        String infoId="";
        String creatUserId="";
        Bundle bundle = new Bundle();
        bundle.putString("infoId", infoId);
        bundle.putString("creatUserId", creatUserId);
        
        // Positions 0 to 3 open RentListUi, MagdebrugListUi, BuyhouseListUi and SellhouseListUi in
        // that order. Any other position opens nothing.
        switch(position){
        case 0:
            fragment.mainActivity.openPage(RentListUi.class, bundle);
            break;
        case 1:
            fragment.mainActivity.openPage(MagdebrugListUi.class, bundle);
            break;
        case 2:
            fragment.mainActivity.openPage(BuyhouseListUi.class, bundle);
            break;
        case 3:
            fragment.mainActivity.openPage(SellhouseListUi.class, bundle);
            break;
        }

    }

}
