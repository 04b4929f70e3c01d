/*
 * Holds one shop item as five text values, built either in one step by the five-argument
 * constructor or empty and then filled by setters; its COL_NAME key holds "money", the name of the
 * money field.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class ShopInfoList extends BaseModel{
    //编号，
    public static final String COL_ID="id";
    //图片地址，
    public static final String COL_PICURL="picurl";
    //图片名称，
    public static final String COL_PICNAME="picname";
    // 积分，
    public static final String COL_NAME="money";
    //商品名称，
    public static final String COL_TITLE="title";

    //编号，
    private String id;
    //图片地址，
    private String picurl;
    //图片名称，
    private String picname;
    // 积分，
    private String money;
    //商品名称，
    private String title;

    /**
     * Arguments come as id, title, money, picname, picurl, not in field order, and all are
     * Strings, so a swap compiles silently: passing picurl third would store it in money.
     */
    public ShopInfoList(String id, String title, String money, String picname, String picurl) {
        this.id = id;
        this.title = title;
        this.money = money;
        this.picname = picname;
        this.picurl = picurl;
    }


    /**
     * Needed because declaring the other constructor removes Java's implicit default one; without
     * it, creating an empty instance to fill by setters would not compile.
     */
    public ShopInfoList() {
        super();
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getPicname() {
        return picname;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
