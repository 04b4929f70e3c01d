/*
 * Opens SecondhandInfoUi for a tapped second-hand row. Its id goes as infoId and its customer id
 * as creatUserId.
 */
package com.lw.xiaocheng.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.SecondhandList;
import com.lw.xiaocheng.ui.SecondhandInfoUi;

class SecondhandItemClickListener implements AdapterView.OnItemClickListener {
    
    final FragmentLife fragment;
    
    SecondhandItemClickListener(FragmentLife f){
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the job and new-building listeners, this one uses position as the index
        // unchanged, with no header row subtracted.
        SecondhandList secondhandList = (SecondhandList) fragment.secondhandItems.get(position);
        String infoId = secondhandList.getId();
        String customerid = secondhandList.getCustomerid();
        // 为Intent设置参数
        Bundle bundle = new Bundle();
        bundle.putString("infoId", infoId);
        bundle.putString("creatUserId", customerid);
        fragment.mainActivity.openPage(SecondhandInfoUi.class, bundle);

    }

}
