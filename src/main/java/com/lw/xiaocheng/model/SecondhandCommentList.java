/*
 * Holds one comment on a listing as six text values, each with a COL_ key equal to its field name.
 * infoid ties the comment to its listing and customerid to the commenter; neither link is checked,
 * whatever was set is stored. Its fields and keys match SellhouseCommentList exactly, yet the two
 * classes share no parent beyond BaseModel, so a change to one does not carry over to the other.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class SecondhandCommentList extends BaseModel {
    //编号
    public static final String COL_COMMENTID = "commentid";
    //昵称
    public static final String COL_NICK = "nick";
    //内容
    public static final String COL_CONTENT = "content";
    //评论人用户标识
    public static final String COL_CUSTOMERID = "customerid";
    //提交时间
    public static final String COL_MODIFYTIME = "modifytime";
    //所属信息标识,
    public static final String COL_INFOID = "infoid";

    //编号
    private String commentid;
    //昵称
    private String nick;
    //内容
    private String content;
    //评论人用户标识
    private String customerid;
    //提交时间
    private String modifytime;
    //所属信息标识,
    private String infoid;

    public String getCommentid() {
        return commentid;
    }

    public String getContent() {
        return content;
    }

    public String getCustomerid() {
        return customerid;
    }

    /**
     * Returns the owning listing's id as set; matching comments to a listing means comparing this
     * string, so values must agree exactly, case and spaces included.
     */
    public String getInfoid() {
        return infoid;
    }

    public String getModifytime() {
        return modifytime;
    }

    public String getNick() {
        return nick;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setInfoid(String infoid) {
        this.infoid = infoid;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
