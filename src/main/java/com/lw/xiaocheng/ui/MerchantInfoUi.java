/*
 * Shows one merchant's details. onCreate finds the detail views and wires the back and
 * comment-count buttons. onStart reads infoId from the intent and sends task 2016 each time the
 * page starts, so the details are reloaded whenever the page comes back to the front. A 200 reply
 * fills every view from the returned MerchantInfo. A 203 reply shows the server's message as a
 * toast.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.MerchantInfo;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;

import java.util.HashMap;

/**
 * 商家详情
 */
public class MerchantInfoUi extends BaseUiAuth{
    String infoId;

    private TextView titleView;
    private Button backButton;
    private Button commentCountButton;
    private TextView nameView;
    private TextView desView;
    private TextView hangyeView;
    private TextView addressView;
    private TextView linkmanView;
    private TextView linktelView;
    private TextView modifytimeView;

    @Override
    public void onResult(int taskid, ResponseParser result) {
        super.onResult(taskid, result);
        switch (taskid) {
            case 2016:
                try {
                    Integer status = Integer.parseInt(result.getStatus());
                    if (status == 200) {
                        MerchantInfo merchantInfo = (MerchantInfo)result.getObject("MerchantInfo");
                        // The comment count is joined with a fixed suffix. Example: 5 shows "5评论".
                        commentCountButton.setText(merchantInfo.getCommentcount()+"评论");
                        nameView.setText(merchantInfo.getName());
                        desView.setText(merchantInfo.getDes());
                        hangyeView.setText(merchantInfo.getHangye());
                        addressView.setText(merchantInfo.getAddress());
                        linkmanView.setText(merchantInfo.getLinkman());
                        linktelView.setText(merchantInfo.getLinktel());
                        // The pattern "MM-dd HH:mm:ss" leaves out the year.
                        modifytimeView.setText(DateUtils
                                .formatTimestamp(merchantInfo.getModifytime(),
                                        "MM-dd HH:mm:ss"));


                    }
                    // 203 is the only non-200 status that gets feedback. Any other status leaves
                    // the views as they were.
                    if (status == 203) {
                        showToast(result.getMessage());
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
        setContentView(R.layout.merchantinfo);

        backButton = (Button) findViewById(R.id.btn_top2_back);
        backButton.setOnClickListener(new MerchantInfoClickListener(this));
        commentCountButton = (Button) findViewById(R.id.main_top_commentnum);
        commentCountButton.setOnClickListener(new MerchantInfoCommentClickListener(this));
        nameView=(TextView)findViewById(R.id.txt_merchantInfoName);
        desView=(TextView)findViewById(R.id.txt_merchantInfoDes);
        hangyeView=(TextView)findViewById(R.id.txt_merchantInfoHangye);
        addressView=(TextView)findViewById(R.id.txt_merchantInfoAddress);
        linkmanView=(TextView)findViewById(R.id.txt_merchantInfoLinkman);
        linktelView=(TextView)findViewById(R.id.txt_merchantInfoLinktel);
        modifytimeView=(TextView)findViewById(R.id.txt_modifytime);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();

        titleView=(TextView)findViewById(R.id.txt_top_infotitle);
        titleView.setText("商家");

        // The intent must carry an "infoId" extra. Without any extras, the Bundle is null and this
        // line throws.
        Bundle extras = getIntent().getExtras();
        infoId = extras.getString("infoId");
        HashMap<String, Object> params = new HashMap<String, Object>();
        String url = currentCustomer.getSurl();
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
        params.put("id", infoId);
        // Unlike the comment list page, there is no guard here, so this request repeats on every
        // onStart.
        requestWithParams(2016, "/Merchant/getInfoById", url, params);
    }
}
