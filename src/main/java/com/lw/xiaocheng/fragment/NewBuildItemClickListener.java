/*
 * Opens NewBuildInfoUi for a tapped new-building row, passing that row's id as infoId.
 */
package com.lw.xiaocheng.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.NewBuildList;
import com.lw.xiaocheng.ui.NewBuildInfoUi;

class NewBuildItemClickListener implements AdapterView.OnItemClickListener {
    
    final FragmentLife fragment;
    
    NewBuildItemClickListener(FragmentLife f){
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is a header row and is skipped. Position n reads newBuildingItems index n-1,
        // so position 1 opens the first item.
        if (position > 0) {
            NewBuildList newBuildList = (NewBuildList) fragment.newBuildingItems.get(position - 1);
            String infoId = newBuildList.getId();
            // 为Intent设置参数
            Bundle bundle = new Bundle();
            bundle.putString("infoId", infoId);
            fragment.mainActivity.openPage(NewBuildInfoUi.class, bundle);
        }
    }

}
