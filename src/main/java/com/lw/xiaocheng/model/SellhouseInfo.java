/*
 * Holds the full record of one house listing in nineteen text fields, each with a COL_ key equal
 * to its field name, COL_LINKTAL included, whose value is "linktel". Price, area, year and count
 * are all Strings, so nothing is parsed or range-checked, and picpaths and picnames each pack
 * several images into one string that the class does not split. Accessors follow the usual get/set
 * names except for bhtype, whose pair is getBHtype and setBHtype.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class SellhouseInfo extends BaseModel {
    //编号，
    public static final String COL_ID = "id";
    //标题，
    public static final String COL_TITLE = "title";
    //内容，
    public static final String COL_DES = "des";
    //修改时间，
    public static final String COL_MODIFYTIME = "modifytime";
    //单位，
    public static final String COL_TYPE = "type";
    //户型，
    public static final String COL_HTYPE = "htype";
    //售价，
    public static final String COL_PRICE = "price";
    //合同面积，
    public static final String COL_HAREA = "harea";
    //昵称，
    public static final String COL_NICK = "nick";
    //联系人，
    public static final String COL_LINKMAN = "linkman";
    //联系电话，
    public static final String COL_LINKTAL = "linktel";
    //评论条数，
    public static final String COL_COMMENTCOUNT = "commentcount";
    // 租售类型，
    public static final String COL_BHTYPE = "bhtype";
    //装修标准，
    public static final String COL_DECORATE = "decorate";
    //房子产权，
    public static final String COL_PROPERTY = "property";
    //建筑年代，
    public static final String COL_PROYEAR = "proyear";
    //发布人用户标识
    public static final String COL_CUSTOMERID = "customerid";
    //图片地址集合,
    public static final String COL_PICPATHS = "picpaths";
    //图片名称，
    public static final String COL_PICNAMES = "picnames";

    //编号，
    private String id;
    //标题，
    private String title;
    //内容，
    private String des;
    //修改时间，
    private String modifytime;
    //单位，
    private String type;
    //户型，
    private String htype;
    //售价，
    private String price;
    //合同面积，
    private String harea;
    //昵称，
    private String nick;
    //联系人，
    private String linkman;
    //联系电话，
    private String linktel;
    //评论条数，
    private String commentcount;
    // 租售类型，
    private String bhtype;
    //装修标准，
    private String decorate;
    //房子产权，
    private String property;
    //建筑年代，
    private String proyear;
    //发布人用户标识
    private String customerid;
    //图片地址集合,
    private String picpaths;
    //图片名称，
    private String picnames;

    /**
     * Under java.beans.Introspector rules a name whose first two letters are capitals keeps its
     * case, so this getter yields the bean property BHtype, while the field and the COL_BHTYPE key
     * are bhtype; tools that bind by property name see BHtype.
     */
    public String getBHtype() {
        return bhtype;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getDecorate() {
        return decorate;
    }

    /**
     * The body text lives in des here, whereas SecondhandInfo uses content, so code handling both
     * kinds of listing must read each by its own key.
     */
    public String getDes() {
        return des;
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

    public String getLinkman() {
        return linkman;
    }

    public String getLinktel() {
        return linktel;
    }

    public String getModifytime() {
        return modifytime;
    }

    public String getNick() {
        return nick;
    }

    public String getPicnames() {
        return picnames;
    }

    public String getPicpaths() {
        return picpaths;
    }

    /**
     * Price is text, so summing or comparing needs parsing, where null or non-numeric text would
     * throw; as text, "95" orders after "120".
     */
    public String getPrice() {
        return price;
    }

    public String getProperty() {
        return property;
    }

    /**
     * proyear has no range check, so an empty string or any non-year text is accepted and
     * returned.
     */
    public String getProyear() {
        return proyear;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Writes the same bhtype field that getBHtype reads, so the pair stays consistent with each
     * other even though its property name differs from the key.
     */
    public void setBHtype(String bhtype) {
        this.bhtype = bhtype;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setDecorate(String decorate) {
        this.decorate = decorate;
    }

    public void setDes(String des) {
        this.des = des;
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

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLinktel(String linktel) {
        this.linktel = linktel;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPicnames(String picnames) {
        this.picnames = picnames;
    }

    public void setPicpaths(String picpaths) {
        this.picpaths = picpaths;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setProyear(String proyear) {
        this.proyear = proyear;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
