/*
 * Carries one comment record as six strings with getters and setters, extending BaseModel. Its
 * fields and COL_ constants have the same shape as JobCommentList and MerchantCommentList, and
 * each constant's value equals one field name. A field that is never set reads back as null,
 * because nothing is initialised.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class MagdebrugCommentList extends BaseModel {
	public static final String COL_CONTENT = "content";
	public static final String COL_COMMENTID = "commentid";
	public static final String COL_NICK = "nick";
	public static final String COL_INFOID="infoid";
	public static final String COL_MODIFYTIME = "modifytime";
	public static final String COL_CUSTOMERID = "customerid";

	private String content;
	private String commentid;
	private String nick;
	private String infoid;
	/**
	 * modifytime is free text. The class never checks its format, and it never fills the value in
	 * on its own.
	 */
	private String modifytime;
	/**
	 * customerid is only stored here. The class does not check that it matches any other record.
	 */
	private String customerid;

	public String getContent() {
		return content;
	}

	public String getCommentid() {
		return commentid;
	}

	public String getModifytime() {
		return modifytime;
	}

	public String getNick() {
		return nick;
	}

	public String getCustomerid() {
		return customerid;
	}

	public String getInfoid() {
		return infoid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCommentid(String commentid) {
		this.commentid = commentid;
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

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
}
