/*
 * Lists the coupons a user won by shaking, for exchange. onCreate sends task 2041 with the
 * encrypted site id and customer id. The 2041 reply appends each returned SubmitInfo to items and
 * attaches a new MerMgrShakeListAdapter only when items is non-empty. onResult also handles task
 * 2034, the exchange reply. Status 200 shows a success toast and opens MerMgrUi, closing this
 * page. Any other status shows a failure toast.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.SubmitInfo;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 摇一摇列表，显示用户摇出来的优惠券，并兑换
 *
 */
public class MerMgrShakeListUi extends BaseUiAuth{
    private TextView titleView;
    private Button backButton;
    private ListView itemList;
    private MerMgrShakeListAdapter adapter;

    /**
     * Entries are only ever appended. A second 2041 reply would add its entries after the first.
     */
    ArrayList<SubmitInfo> items = new ArrayList<SubmitInfo>();

    @Override
    public void onResult(int taskid, ResponseParser result) {
        super.onResult(taskid, result);
        switch (taskid) {
            case 2034:
                try {
                    Integer status = Integer.valueOf(Integer.parseInt(result.getStatus()));

                    if (status == 200) {
                        showToast("兑换成功！");
                        // openPageAndFinish removes this page, so the next visit starts with a
                        // fresh items list.
                        openPageAndFinish(MerMgrUi.class);
                    } else {
                        showToast("兑换失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2041:
                try {
                    // A non-numeric status or a list entry that isn't a SubmitInfo throws here. It
                    // is caught and logged, and no adapter is set.
                    Integer status = Integer.valueOf(Integer.parseInt(result.getStatus()));
                    //列表数据
                    if (200 == status) {
                        ArrayList list = result.getList("CouponSubmitInfo");
                        Iterator it = list.iterator();
                        while (it.hasNext()){
                            items.add((SubmitInfo)it.next());
                        }
                        // items is never null. An empty reply leaves the ListView without an
                        // adapter.
                        if (null != items && items.size() > 0) {
                            adapter=new MerMgrShakeListAdapter(this, app);
                            itemList=(ListView)findViewById(R.id.itemlist);
                            itemList.setAdapter(adapter);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shakeexchangelist);

        titleView=(TextView)findViewById(R.id.txt_top2_title);
        titleView.setText("摇一摇兑换");
        backButton = (Button) findViewById(R.id.btn_top2_back);
        backButton.setOnClickListener(new MerMgrShakeListClickListener(this));

        String url = currentCustomer.getSurl();
        HashMap<String, Object> params = new HashMap<String, Object>();

        String siteId = currentCustomer.getSiteid();
        AesEncryptor aesEncryptor=new AesEncryptor();
        String encodeSiteId=null;
        try {
            // The site id is Base64-encoded, encrypted and hex-encoded. If this fails, null is
            // sent as site_id.
            encodeSiteId= AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(siteId)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("site_id", encodeSiteId);
        params.put("customerid", currentCustomer.getCid());
        requestWithParams(2041, "/Coupon/getShakeExchangeList", url, params);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
