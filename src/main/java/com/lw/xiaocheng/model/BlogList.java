/*
 * Holds one list row as sixteen String fields, each with a getter and setter, plus COL_ constants
 * whose values are the key strings for those fields. Several keys, such as picpaths, userfigure,
 * nick and blogtypeid, carry the same strings that BlogInfo uses. All fields start as null and are
 * stored as text.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class BlogList extends BaseModel{
	private String id;
	private String title;
	/**
	 * picurl, picname and picpaths are three separate fields, each with its own key and accessors.
	 */
	private String picurl;
	private String picname;
	private String picpaths;
	private String praisenum;
	private String type;
	private String createtime;//  发布时间(创建时间)
	
	private String content;
	private String customerid;
	private String commentnum;
	private String nick;
	private String userfigure;
	
	/**
	 * logourl matches BlogTypeInfo's COL_LOGOURL value, and blogtypeid matches BlogInfo's
	 * COL_BLOGTYPEID value.
	 */
	private String logourl;
	private String blogtypename;
	private String blogtypeid;
	
	public static final String COL_ID = "id";
	public static final String COL_TITLE = "title";
	public static final String COL_PICURL = "picurl";
	public static final String COL_PICNAME = "picname";
	public static final String COL_PICPATHS = "picpaths";
	public static final String COL_PRAISENUM = "praisenum";
	public static final String COL_TYPE = "type";
	public static final String COL_CREATETIME = "createtime";
	
	public static final String COL_USERFIGURE = "userfigure";
	public static final String COL_CONTENT = "content";
	public static final String COL_CUSTOMERID = "customerid";
	/**
	 * COL_COMMONTNUM has the value "commentnum"; the constant name is spelled differently from its
	 * value, so search by the value when tracing the commentnum field.
	 */
	public static final String COL_COMMONTNUM = "commentnum";
	public static final String COL_NICK = "nick";
	
	public static final String COL_LOGOURL = "logourl";
	public static final String COL_BLOGTYPEID = "blogtypeid";
	public static final String COL_BLOGTYPENAME = "blogtypename";
	
	/**
	 * Accessor casing is mixed here: getBlogtypeid and getCommentnum stay lowercase after "get",
	 * while getUserFigure uses camel case.
	 */
	public String getBlogtypeid() {
		return blogtypeid;
	}
	public void setBlogtypeid(String blogtypeid) {
		this.blogtypeid = blogtypeid;
	}
	public String getPicpaths() {
		return picpaths;
	}
	public void setPicpaths(String picpaths) {
		this.picpaths = picpaths;
	}
	public String getUserFigure() {
		return userfigure;
	}
	public void setUserFigure(String userfigure) {
		this.userfigure = userfigure;
	}
	public String getCommentnum() {
		return commentnum;
	}
	public void setCommentnum(String commentnum) {
		this.commentnum = commentnum;
	}
	public String getBlogtypename() {
		return blogtypename;
	}
	public void setBlogtypename(String blogtypename) {
		this.blogtypename = blogtypename;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getCustomerid() {
		return customerid;
	}
	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public String getNick() {
		return nick;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public String getId() {
		return id;
	}
	public String getLogourl() {
		return logourl;
	}
	public String getTitle() {
		return title;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLogourl(String logourl) {
		this.logourl = logourl;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPicname() {
		return picname;
	}
	public String getPicurl() {
		return picurl;
	}
	public void setPicname(String picname) {
		this.picname = picname;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public String getPraisenum() {
		return praisenum;
	}
	public String getType() {
		return type;
	}
	/**
	 * Setters store the argument directly, so null or empty text passes through unchanged.
	 */
	public void setPraisenum(String praisenum) {
		this.praisenum = praisenum;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
}
