/*
 * Holds one redemption record as six text values, each with a COL_ key equal to its field name,
 * COL_EXCHANGE_CODE holding "exchangecode"; values are stored and returned unchanged.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class ShoppingHistoryList extends BaseModel {
    //编号，
    public static final String COL_ID="id";
    //图片地址，
    public static final String COL_PICURL="picurl";
    // 名称，
    public static final String COL_NAME="name";
    //领用时间，
    public static final String COL_BUYTIME="buytime";
    //状态，
    public static final String COL_STATUS="status";
    //兑换码，
    public static final String COL_EXCHANGE_CODE ="exchangecode";

    //编号，
    private String id;
    //图片地址，
    private String picurl;
    // 名称，
    private String name;
    //领用时间，
    private String buytime;
    //状态，
    private String status;
    //兑换码，
    private String exchangecode;

    public String getBuytime() {
        return buytime;
    }

    /**
     * The exchange code is returned exactly as set, with no masking or formatting, so anything
     * that displays it shows the raw string.
     */
    public String getExchangecode() {
        return exchangecode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicurl() {
        return picurl;
    }

    /**
     * status is free text with no allowed set of values here, so callers compare strings and treat
     * null as unset.
     */
    public String getStatus() {
        return status;
    }

    public void setBuytime(String buytime) {
        this.buytime = buytime;
    }

    public void setExchangecode(String exchangecode) {
        this.exchangecode = exchangecode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
