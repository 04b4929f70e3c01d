/*
 * Carries thirteen text properties with COL_ key constants and plain accessors. The three dates
 * (starttime, endtime and nowtime) travel together as text, and nothing in this class parses,
 * fills in or compares them.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class CouponList extends BaseModel {
	public final static String COL_ID = "id";
	public final static String COL_CUSTOMERID = "customerid";
	public final static String COL_TITLE = "title";
	public final static String COL_TYPE = "type";
	public final static String COL_NICK = "nick";
	public final static String COL_BIAODI = "biaodi";
	public final static String COL_PICNAME = "picname";
	public final static String COL_STARTTIME = "starttime"; // 开始日期
	public final static String COL_ENDTIME = "endtime"; // 过期日期
	public final static String COL_NOWTIME = "nowtime"; // 当前日期
	public final static String COL_CREATETIME = "createtime";

	public final static String COL_PICURL = "picurl";
	/**
	 * The value is "commentnum", which matches the commentnum field and its accessors rather than
	 * this constant's own spelling, so key lookups must use this text.
	 */
	public final static String COL_COMMONTNUM = "commentnum";

	private String id;
	private String customerid;
	private String title;
	private String type;
	private String nick;
	private String biaodi;
	/**
	 * picname and the later picurl are separate fields with separate keys; setting one never sets
	 * the other.
	 */
	private String picname;
	private String starttime;
	private String endtime;
	/**
	 * nowtime is never filled in by this class; it stays null unless a caller sets it.
	 */
	private String nowtime;
	private String createtime;

	private String picurl;
	/**
	 * commentnum is text, so a count must be parsed by the caller.
	 */
	private String commentnum;

	public String getBiaodi() {
		return biaodi;
	}

	public String getCommentnum() {
		return commentnum;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getCustomerid() {
		return customerid;
	}

	public String getEndtime() {
		return endtime;
	}

	public String getId() {
		return id;
	}

	public String getNick() {
		return nick;
	}

	public String getNowtime() {
		return nowtime;
	}

	public String getPicname() {
		return picname;
	}

	public String getPicurl() {
		return picurl;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setBiaodi(String biaodi) {
		this.biaodi = biaodi;
	}

	public void setCommentnum(String commentnum) {
		this.commentnum = commentnum;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setNowtime(String nowtime) {
		this.nowtime = nowtime;
	}

	public void setPicname(String picname) {
		this.picname = picname;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

}
