/*
 * Holds the full record of one listing in eleven text fields, each with a COL_ key equal to its
 * field name. Besides title, content and poster it carries contact details, a comment count, and
 * picpaths and picnames, each a single string that stands for several images; the class never
 * splits them, so every reader and writer must agree on the separator. All values pass through the
 * setters and getters unchanged.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class SecondhandInfo extends BaseModel {
    //编号，
    public static final String COL_ID = "id";
    //标题，
    public static final String COL_TITLE = "title";
    //内容，
    public static final String COL_CONTENT = "content";
    //修改时间，
    public static final String COL_MODIFYTIME = "modifytime";
    //昵称，
    public static final String COL_NICK = "nick";
    //联系人，
    public static final String COL_LINKMAN = "linkman";
    //联系电话，
    public static final String COL_LINKTEL = "linktel";
    //评论条数，
    public static final String COL_COMMENTCOUNT = "commentcount";
    //信息发布人用户标识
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
    private String content;
    //修改时间，
    private String modifytime;
    //昵称，
    private String nick;
    //联系人，
    private String linkman;
    //联系电话，
    private String linktel;
    //评论条数，
    private String commentcount;
    //信息发布人用户标识
    private String customerid;
    //图片地址集合,
    private String picpaths;
    //图片名称，
    private String picnames;

    /**
     * The comment count is text, so incrementing it means parsing it first, and Integer.parseInt
     * would throw on null or non-numeric text.
     */
    public String getCommentcount() {
        return commentcount;
    }

    public String getContent() {
        return content;
    }

    public String getCustomerid() {
        return customerid;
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

    /**
     * picnames and picpaths are stored independently, so nothing here keeps their entries aligned;
     * code that pairs the nth path with the nth name relies on both being written together.
     */
    public String getPicnames() {
        return picnames;
    }

    public String getPicpaths() {
        return picpaths;
    }

    public String getTitle() {
        return title;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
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

    public void setTitle(String title) {
        this.title = title;
    }
}
