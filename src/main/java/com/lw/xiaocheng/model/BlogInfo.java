/*
 * Holds one list item as twelve String fields, each with a getter and setter, plus COL_ constants
 * whose values equal the field names. Counts, times and picture data are all kept as text for the
 * caller to interpret.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

/**
 * 日记列表数据项
 *
 */
public class BlogInfo extends BaseModel{
	private String id;
	private String content;//内容
	private String title;
	/**
	 * praisenum and commentcount hold counts as text, so callers must parse them and handle null
	 * or non-numeric values.
	 */
	private String praisenum;
	private String modifytime;//  发布时间(创建时间)
	private String customerid;
	private String commentcount;
	private String picnames;
	private String picpaths;
	private String nick;
	private String userfigure; //头象
	private String blogtypeid;
	
	
	/**
	 * getBlogTypeId and setBlogTypeId use camel case for the blogtypeid field, while BlogList
	 * spells its accessors for the same key getBlogtypeid.
	 */
	public String getBlogTypeId() {
		return blogtypeid;
	}
	public void setBlogTypeId(String blogtypeid) {
		this.blogtypeid = blogtypeid;
	}
	public String getUserFigure() {
		return userfigure;
	}
	public void setUserFigure(String userfigure) {
		this.userfigure = userfigure;
	}
	public String getPicpaths() {
		return picpaths;
	}
	public void setPicpaths(String picpaths) {
		this.picpaths = picpaths;
	}
	public String getPicnames() {
		return picnames;
	}
	public void setPicnames(String picnames) {
		this.picnames = picnames;
	}
	public String getCommentcount() {
		return commentcount;
	}
	public void setCommentcount(String commentcount) {
		this.commentcount = commentcount;
	}
	public String getNick() {
		return nick;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public String getCustomerid() {
		return customerid;
	}
	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getContent() {
		return content;
	}
	/**
	 * Setters keep the reference as passed, with no validation or null check.
	 */
	public void setContent(String content) {
		this.content = content;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPraisenum() {
		return praisenum;
	}
	public void setPraisenum(String praisenum) {
		this.praisenum = praisenum;
	}
	public String getModifytime() {
		return modifytime;
	}
	public void setModifytime(String modifytime) {
		this.modifytime = modifytime;
	}
	
	/**
	 * Each COL_ value is exactly the matching field's name; for example, COL_PRAISENUM is
	 * "praisenum".
	 */
	public static final String COL_ID = "id";

	public static final String COL_CONTENT = "content";
	public static final String COL_TITLE = "title";
	public static final String COL_PRAISENUM = "praisenum";
	public static final String COL_MODIFYTIME = "modifytime";
	public static final String COL_CUSTOMERID = "customerid";
	public static final String COL_COMMENTCOUNT = "commentcount";
	public static final String COL_PICNAMES = "picnames";
	public static final String COL_PICPATHS = "picpaths";
	public static final String COL_NICK = "nick";
	public static final String COL_USERFIGURE = "userfigure";
	public static final String COL_BLOGTYPEID = "blogtypeid";
}
