/*
 * Opens the detail page for a tapped row of FragmentAction's action list. The row's id goes into a
 * Bundle under the key infoId, and the activity's openPage receives that Bundle.
 */
package com.lw.xiaocheng.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.ActionList;
import com.lw.xiaocheng.ui.ActionInfoUi;

class ActionItemClickListener implements AdapterView.OnItemClickListener {
    
    final FragmentAction fragment;
    
    ActionItemClickListener(FragmentAction f){
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes actionList directly, with no header row subtracted, unlike the job and
        // new-building listeners.
        ActionList actionItem = (ActionList) fragment.actionList.get(position);
        String infoId = actionItem.getId();
        // 为Intent设置参数
        Bundle bundle = new Bundle();
        bundle.putString("infoId", infoId);
        
        fragment.activity.openPage(ActionInfoUi.class, bundle);

    }

}
