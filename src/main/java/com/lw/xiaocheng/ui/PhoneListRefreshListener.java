/*
 * Loads the next page of phone entries when the pull layout asks for more; a pull-down refresh
 * does nothing. The request is code 2030 to /Phone/getList. It carries the encrypted site id, the
 * owner's type id and search key, the page size, and the id of the last entry already loaded.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.model.PhoneList;
import com.lw.xiaocheng.pullrefresh.PullRefreshLayout;
import com.lw.xiaocheng.pullrefresh.PullRefreshListener;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class PhoneListRefreshListener implements PullRefreshListener {
    final PhoneListUi owner;

    PhoneListRefreshListener(PhoneListUi owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullRefreshLayout layout) {
    }

    @Override
    public void onLoadMore(PullRefreshLayout layout) {
        String surl = PhoneListUi.currentCustomer.getSurl();
        // With no entries loaded, the startId sent is empty; otherwise it is the id of the last
        // entry, for example the 20th entry's id once 20 are shown.
        String startId = "";
        int size = owner.phoneList.size();
        if (size > 0) {
            startId = ((PhoneList) owner.phoneList.getLast()).getId();
        }
        Map<String, String> params = new HashMap<String, String>();
        String siteId = PhoneListUi.currentCustomer.getSiteid();

        byte[] encryptedId = null;
        String enId = null;
        AesEncryptor encryptor = new AesEncryptor();
        try {
            encryptedId = encryptor.encrypt(Base64Utils.encode(siteId));
            enId = AesEncryptor.bytesToHex(encryptedId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("site_id", enId);
        params.put("typeid", owner.typeId);
        params.put("startId", startId);
        params.put("searchkey", owner.searchKey);
        params.put("loadDataNum", Integer.toString(PhoneListUi.pageSize));
        owner.requestWithParams(2030, "/Phone/getList", surl, params);
    }
}
