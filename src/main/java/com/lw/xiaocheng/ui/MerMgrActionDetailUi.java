/*
 * Shows the coupon counts for one published action. onCreate reads the merchant name and action id
 * from the intent, finds the count views and gives each a click listener. Then, if an action id
 * came in, it sends task 2037 with the encrypted site id, customer id and action id. onResult
 * turns the reply message into four counters and writes all four labels in a finally block, so
 * they show numbers even when the reply can't be parsed. readIntentExtras must run before
 * initViews, because initViews puts merchantName into its view.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;

/**
 * 我发布的活动详细信息
 */
public class MerMgrActionDetailUi extends BaseUiAuth
{
    String actionId;
    private String merchantName;
    private TextView titleView;
    private ImageView backView;
    private TextView merchantNameView;

    private TextView couponExchangeView;
    private TextView unreceivedView;
    private TextView unexchangedView;
    private TextView exchangedView;
    private TextView exchangingView;
    /**
     * The four counters start at 0 and keep their last values when a reply fails, since the
     * finally block paints them whatever happens.
     */
    private int unreceivedCount = 0;
    int unexchangedCount = 0;
    int exchangedCount = 0;
    int exchangingCount = 0;

    private void readIntentExtras(){
        Intent intent=getIntent();
        if(intent!=null) {
            Bundle myBundle = intent.getExtras();
            Bundle b = intent.getExtras();
            // The caller supplies the keys "name" and "actionid". If "actionid" is missing,
            // actionId stays null and onCreate sends no request.
            merchantName = b.getString("name");
            actionId = b.getString("actionid");
        }else {
            showToast("传入的intent为空！");
        }
    }

    private void initViews(){
        merchantNameView=(TextView)findViewById(R.id.txt_merchantname);
        // merchantName must already be read here, so initViews has to follow readIntentExtras.
        merchantNameView.setText(merchantName);
        merchantNameView.setOnClickListener(new MerMgrActionDetailCouponClickListener(this));

        couponExchangeView=(TextView)findViewById(R.id.txt_kahaoduihuan);
        couponExchangeView.setOnClickListener(new MerMgrActionDetailCardExcClickListener(this));

        unreceivedView=(TextView)findViewById(R.id.txt_unreceived);
        unreceivedView.setOnClickListener(new MerMgrActionDetailUnclaimedClickListener(this));
        unexchangedView=(TextView)findViewById(R.id.txt_unexchanged);
        unexchangedView.setOnClickListener(new MerMgrActionDetailUnclaimedListClickListener(this));
        exchangedView=(TextView)findViewById(R.id.txt_exchanged);
        exchangedView.setOnClickListener(new MerMgrActionDetailClaimedListClickListener(this));
        exchangingView=(TextView)findViewById(R.id.txt_exchanging);
        exchangingView.setOnClickListener(new MerMgrActionDetailClickListener(this));
    }

    @Override
    public void onResult(int taskid, ResponseParser result) {
        super.onResult(taskid, result);
        switch (taskid) {
            case 2037:
                try {
                    // A status that isn't numeric throws here. The exception is caught, and the
                    // labels are still written with the current counters.
                    Integer status = Integer.valueOf(Integer.parseInt(result.getStatus()));
                    if(status==200){
                        String actionInfo = result.getMessage();
                        // Example: the message "12,3,5,0" gives unreceived 12, unexchanged 3,
                        // exchanged 5 and exchanging 0. Any other field count leaves every counter
                        // unchanged. With "1,x,2,3", unreceivedCount becomes 1 before the parse
                        // fails, so the labels read 1, 0, 0, 0.
                        String[] numInfo=actionInfo.split(",");
                        if(numInfo!=null&&4==numInfo.length){
                            unreceivedCount = Integer.parseInt(numInfo[0]);
                            unexchangedCount = Integer.parseInt(numInfo[1]);
                            exchangedCount = Integer.parseInt(numInfo[2]);
                            exchangingCount = Integer.parseInt(numInfo[3]);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }finally{
                    // These labels are written for every 2037 reply, whether it succeeded, had a
                    // non-200 status or threw.
                    unreceivedView.setText("未领取 ("+unreceivedCount+")");
                    unexchangedView.setText("未兑换 ("+unexchangedCount+")");
                    exchangedView.setText("已兑换 ("+exchangedCount+")");
                    exchangingView.setText("兑换中 ("+exchangingCount+")");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.merchantactiondetail);

        titleView=(TextView)findViewById(R.id.txt_top2_title);
        titleView.setText("活动详情");
        backView=(ImageView)findViewById(R.id.img_top_back);
        backView.setOnClickListener(new MerMgrActionDetailFinishClickListener(this));

        readIntentExtras();
        initViews();
        // Without an action id there is nothing to query, so the labels keep the layout's text.
        if (null != actionId) {
            String url = currentCustomer.getSurl();
            HashMap<String, Object> params = new HashMap<String, Object>();

            String siteId = currentCustomer.getSiteid();
            AesEncryptor aesEncryptor=new AesEncryptor();
            String encodeSiteId=null;
            try {
                // The site id is Base64-encoded, encrypted and then hex-encoded. If any step
                // throws, encodeSiteId stays null and is still put into the params.
                encodeSiteId= AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(siteId)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("site_id", encodeSiteId);
            params.put("customerid", currentCustomer.getCid());
            params.put("couponid", actionId);
            requestWithParams(2037, "/Coupon/getCouponActionDetail", url, params);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }
}
