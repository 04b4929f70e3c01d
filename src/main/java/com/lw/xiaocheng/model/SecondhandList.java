/*
 * Holds one row of a listing feed in ten text fields, each with a COL_ key that matches its field
 * name. The comment count is commentnum here, while SecondhandInfo names it commentcount, so the
 * two classes do not share that key. Values are stored and returned unchanged.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class SecondhandList extends BaseModel {
    //编号，
    public static final String COL_ID = "id";
    //图片地址，
    public static final String COL_PICURL = "picurl";
    //发布人昵称，
    public static final String COL_NICK = "nick";
    //标题，
    public static final String COL_TITLE = "title";
    //类型，
    public static final String COL_TYPE = "type";
    //评论数
    public static final String COL_COMMONTNUM = "commentnum";
    //发布时间，
    public static final String COL_CREATETIME = "createtime";
    //发布人用户标识
    public static final String COL_CUSTOMERID = "customerid";
    //图片名称，
    public static final String COL_PICNAME = "picname";
    //内容，
    public static final String COL_CONTENT= "content";

    //编号，
    private String id;
    //图片地址，
    private String picurl;
    //发布人昵称，
    private String nick;
    //标题，
    private String title;
    //类型，
    private String type;
    //评论数
    private String commentnum;
    //发布时间，
    private String createtime;
    //发布人用户标识
    private String customerid;
    //图片名称，
    private String picname;
    //内容，
    private String content;

    /**
     * Returns commentnum, whose key constant is named COL_COMMONTNUM while its value is
     * "commentnum"; search for the value as well as the constant name when tracing this field.
     */
    public String getCommentnum() {
        return commentnum;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCustomerid() {
        return customerid;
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

    /**
     * One picture per row is carried here, picurl with picname, unlike the packed picpaths and
     * picnames of SecondhandInfo.
     */
    public String getPicurl() {
        return picurl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * type takes any string; no set of allowed values is kept here.
     */
    public String getType() {
        return type;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
