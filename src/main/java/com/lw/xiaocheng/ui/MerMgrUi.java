/*
 * Loads the merchant's published actions in two chained steps. onCreate sends task 2040 for the
 * action count. A 200 reply whose message has exactly two comma-separated fields shows the second
 * field as the total, then sends task 2035 for the list itself. The 2035 reply appends each
 * MerMgrActionInfoList to items, then attaches a new adapter and an item click listener to the
 * list view. The list request is therefore sent only after a well-formed count reply.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.MerMgrActionInfoList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 商家中心列表
 */
public class MerMgrUi extends BaseUiAuth {
    /**
     * Replies append to this list and never clear it.
     */
    LinkedList<MerMgrActionInfoList> items = new LinkedList<MerMgrActionInfoList>();

    private TextView titleView;
    private ImageView backView;
    /**
     * This view must be found in onCreate, before the 2040 reply arrives, because that reply
     * writes the total into it.
     */
    private TextView actionCountView;
    private int actionCount = 0;
    private ListView listView;
    private MerMgrActionListAdapter adapter;

    @Override
    public void onResult(int taskid, ResponseParser result) {
        super.onResult(taskid, result);
        switch (taskid) {
            case 2040:
                try {
                    Integer status = Integer.valueOf(Integer.parseInt(result.getStatus()));
                    if (200 == status) {
                        String message = result.getMessage();
                        // Example: the message "ok,7" sets actionCount to 7 and shows "共7条". The
                        // first field is ignored. A message with one or three fields shows no
                        // toast and sends no list request.
                        String[] cmd = message.split(",");
                        if (cmd != null&&2==cmd.length) {
                            // A non-numeric second field throws here. The exception is caught, so
                            // neither the count nor the list is loaded.
                            actionCount = Integer.parseInt(cmd[1]);
                            actionCountView.setText("共"+actionCount+"条");

                            String url = currentCustomer.getSurl();
                            HashMap<String, Object> params = new HashMap<String, Object>();

                            String siteId = currentCustomer.getSiteid();
                            AesEncryptor aesEncryptor=new AesEncryptor();
                            String encodeSiteId=null;
                            try {
                                encodeSiteId= AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(siteId)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            params.put("site_id", encodeSiteId);
                            params.put("customerid", currentCustomer.getCid());
                            // The 2035 request is sent only from this branch, so the list depends
                            // on a successful count reply.
                            requestWithParams(2035, "/Coupon/getCouponActionList", url, params);
                        }
                    } else {
                        showToast("从服务器获取已发布商业活动数量  出错！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2035:
                try {
                    Integer status = Integer.valueOf(Integer.parseInt(result.getStatus()));
                    if (status == 200) {
                        ArrayList list = result.getList("MerMgrActionInfoList");
                        Iterator it = list.iterator();
                        while (it.hasNext()){
                            items.add((MerMgrActionInfoList)it.next());
                        }

                        // A new adapter is made for each 200 list reply, and the list view's
                        // adapter and click listener are replaced with it.
                        adapter=new MerMgrActionListAdapter(this, app);

                        listView=(ListView)findViewById(R.id.listsubmitted);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new MerMgrActionItemClickListener(this));
                    } else {
                        // Any non-200 status for the list is reported as no running actions.
                        showToast("没有正在进行的商业活动");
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
        setContentView(R.layout.merchantmanager);

        titleView=(TextView)findViewById(R.id.txt_top_infotitle);
        titleView.setText("商业");
        backView=(ImageView)findViewById(R.id.img_top_back);
        backView.setOnClickListener(new MerMgrClickListener(this));
        actionCountView=(TextView)findViewById(R.id.main_top_info);

        String url = currentCustomer.getSurl();
        HashMap<String, Object> params = new HashMap<String, Object>();

        String siteId = currentCustomer.getSiteid();
        AesEncryptor aesEncryptor=new AesEncryptor();
        String encodeSiteId=null;
        try {
            // The site id is Base64-encoded, encrypted and hex-encoded. If this fails, site_id is
            // sent as null.
            encodeSiteId= AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(siteId)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("site_id", encodeSiteId);
        params.put("customerid", currentCustomer.getCid());
        requestWithParams(2040, "/Merchant/getMerchantActionCount", url, params);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
