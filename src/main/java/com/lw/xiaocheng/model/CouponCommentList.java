/*
 * Carries six text properties with matching COL_ key constants; the accessors store and return
 * values as given, with no checks.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class CouponCommentList extends BaseModel {
	public final static String COL_COMMENTID = "commentid";
	public final static String COL_INFOID = "infoid";
	public final static String COL_CUSTOMERID = "customerid";
	public final static String COL_NICK = "nick";
	public final static String COL_CONTENT = "content";
	public final static String COL_MODIFYTIME = "modifytime";

	private String commentid;
	/**
	 * infoid is held apart from commentid, so both identifiers travel side by side. Nothing here
	 * checks that either is set or that they differ.
	 */
	private String infoid;
	private String customerid;
	private String nick;
	private String content;
	/**
	 * modifytime is plain text with no enforced format.
	 */
	private String modifytime;

	public String getCommentid() {
		return commentid;
	}

	public String getContent() {
		return content;
	}

	public String getCustomerid() {
		return customerid;
	}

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
