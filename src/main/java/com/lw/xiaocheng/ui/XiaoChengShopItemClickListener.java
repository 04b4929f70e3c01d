/*
 * Opens GoodsInfoUi for the tapped goods, passing its id under the key "infoId". position indexes
 * ui.goodsList directly, so the grid must be backed by that same list.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.GoodsList;

class XiaoChengShopItemClickListener implements AdapterView.OnItemClickListener {
    final XiaoChengShopUi ui;

    XiaoChengShopItemClickListener(XiaoChengShopUi ui2) {
        this.ui = ui2;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String gid=ui.goodsList.get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putString("infoId", gid);
        ui.openPage(GoodsInfoUi.class, bundle);
    }
}
