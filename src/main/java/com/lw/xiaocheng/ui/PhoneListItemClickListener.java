/*
 * Opens the PhoneInfoUi detail page for one row of PhoneListUi's phoneList. The row position is
 * fixed when getView creates the listener. On a click the entry at that position is read again,
 * and its id, title, telephone, address and praise go into the Bundle under infoId, infoTitle,
 * infoLinktel, infoAddress and infoPraise.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

import com.lw.xiaocheng.model.PhoneList;

class PhoneListItemClickListener implements View.OnClickListener {
    final PhoneListAdapter2 adapter;
    private final int position;

    PhoneListItemClickListener(PhoneListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // 显示信息详细
        PhoneList info = (PhoneList) adapter.ui.phoneList.get(position);

        String infoId = info.getId();
        String infotitle = info.getTitle();
        String infoLinktel = info.getLinktel();
        String infoAddress = info.getAddress();
        String infoPraise = info.getPraise();

        Bundle bundle = new Bundle();
        bundle.putString("infoId", infoId);
        bundle.putString("infoTitle", infotitle);
        bundle.putString("infoLinktel", infoLinktel);
        bundle.putString("infoAddress", infoAddress);
        bundle.putString("infoPraise", infoPraise);

        adapter.ui.openPage(PhoneInfoUi.class, bundle);
    }
}
