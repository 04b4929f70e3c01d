/*
 * Holds one row of a house listing feed in eleven text fields, each with a COL_ key equal to its
 * field name. It mirrors RentList field for field except that price stands where RentList has tal,
 * so the two feeds share every other key. Nothing is parsed or checked.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

/**
 * Declares no constructor, so instances start with all fields null from the implicit no-argument
 * one and are filled through the setters.
 */
public class SellhouseList extends BaseModel {

    //编号，
    public static final String COL_ID="id";
    //标题，
    public static final String COL_TITLE="title";
    //图片地址，
    public static final String COL_PICURL="picurl";
    //图片名称，
    public static final String COL_PICNAME="picname";
    //发布时间，
    public static final String COL_CREATETIME="createtime";
    //发布人昵称，
    public static final String COL_NICK="nick";
    //发布人标识
    public static final String COL_CUSTOMERID="customerid";
    //价格，
    public static final String COL_PRICE="price";
    //户型，
    public static final String COL_HTYPE="htype";
    //币目，
    public static final String COL_TYPE="type";
    //合同面积，
    public static final String COL_HAREA="harea";

    //编号，
    private String id;
    //标题，
    private String title;
    //图片地址，
    private String picurl;
    //图片名称，
    private String picname;
    //发布时间，
    private String createtime;
    //发布人昵称，
    private String nick;
    //发布人标识
    private String customerid;
    //价格，
    private String price;
    //户型，
    private String htype;
    //币目，
    private String type;
    //合同面积，
    private String harea;

    public String getCreatetime() {
        return createtime;
    }

    public String getCustomerid() {
        return customerid;
    }

    /**
     * harea is text, so any area arithmetic must parse it; the class keeps whatever was set, empty
     * strings included.
     */
    public String getHarea() {
        return harea;
    }

    public String getHtype() {
        return htype;
    }

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getPicname() {
        return picname;
    }

    public String getPicurl() {
        return picurl;
    }

    /**
     * Returns price as set; a blank or null reaches the caller as is rather than becoming zero.
     */
    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setHarea(String harea) {
        this.harea = harea;
    }

    public void setHtype(String htype) {
        this.htype = htype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
