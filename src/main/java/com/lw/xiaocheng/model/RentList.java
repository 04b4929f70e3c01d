/*
 * Holds one listing row as eleven text values, each with a public COL_ constant whose string
 * equals the field's name, so code that works by key and code that uses the accessors reach the
 * same data. Every value, including the time, area and type, is stored as a String and passed
 * through unchanged: nothing is parsed, checked or defaulted, and a field never set reads back as
 * null.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

/**
 * Extends BaseModel and declares no constructor, so instances come from the implicit no-argument
 * one and are filled field by field through the setters below.
 */
public class RentList extends BaseModel {

    //编号，
    public static final String COL_ID = "id";
    //标题，
    public static final String COL_TITLE = "title";
    //图片地址，
    public static final String COL_PICURL = "picurl";
    //图片名称，
    public static final String COL_PICNAME = "picname";
    //发布时间，
    public static final String COL_CREATETIME = "createtime";
    //发布人昵称，
    public static final String COL_NICK = "nick";
    //发布人标识
    public static final String COL_CUSTOMERID = "customerid";
    //单位，
    public static final String COL_TAL = "tal";
    //户型，
    public static final String COL_HTYPE = "htype";
    //币目，
    public static final String COL_TYPE = "type";
    //合同面积，
    public static final String COL_HAREA = "harea";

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
    //单位，
    private String tal;
    //户型，
    private String htype;
    //币目，
    private String type;
    //合同面积，
    private String harea;

    /**
     * Returns the publish time as the raw string that was set, with no date parsing, so its format
     * is whatever the source supplied.
     */
    public String getCreatetime() {
        return createtime;
    }

    public String getCustomerid() {
        return customerid;
    }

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

    public String getTal() {
        return tal;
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

    public void setTal(String tal) {
        this.tal = tal;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
