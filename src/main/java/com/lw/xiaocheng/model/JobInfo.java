/*
 * Holds one job record as thirteen strings with a getter and setter for each, on top of BaseModel.
 * Each of the thirteen COL_ constants spells exactly the name of one field, which gives a fixed
 * key for every field. Counts, times and ids are all plain strings, so no validation or conversion
 * happens here, and any field left unset reads back as null.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class JobInfo extends BaseModel {
	public static final String COL_ID = "id";
	public static final String COL_NICK = "nick";
	public static final String COL_SAL = "sal";
	public static final String COL_TITLE = "title";
	public static final String COL_JIGOU = "jigou";
	public static final String COL_LINKMAN = "linkman";
	/**
	 * The constant name ends in LINKTAL but its value is "linktel", which matches the field
	 * linktel. Key matching uses the value, not the constant's name.
	 */
	public static final String COL_LINKTAL = "linktel";
	public static final String COL_ZHUSU = "zhusu";
	public static final String COL_TYPE = "type";
	/**
	 * commentcount is a String, so the class does no arithmetic on it. To increase it, a caller
	 * parses it, adds, and stores the result back as text, for example "4" becomes "5".
	 */
	public static final String COL_COMMENTCOUNT = "commentcount";
	/**
	 * The stored modifytime is not touched by any setter other than setModifytime, so changing
	 * another field leaves it as it was.
	 */
	public static final String COL_MODIFYTIME = "modifytime";
	public static final String COL_CUSTOMERID = "customerid";
	public static final String COL_REC = "rec";

	private String id;
	private String nick;
	private String sal;
	private String title;
	private String jigou;
	private String linkman;
	private String linktel;
	private String zhusu;
	private String type;
	private String commentcount;
	private String modifytime;
	private String customerid;
	/**
	 * rec is stored as raw text with no allowed set of values enforced here.
	 */
	private String rec;

	public String getZhusu() {
		return zhusu;
	}

	public String getSal() {
		return sal;
	}

	public String getType() {
		return type;
	}

	public String getNick() {
		return nick;
	}

	public String getTitle() {
		return title;
	}

	public String getCommentcount() {
		return commentcount;
	}

	public String getCustomerid() {
		return customerid;
	}

	public String getId() {
		return id;
	}

	public String getJigou() {
		return jigou;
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

	public String getRec() {
		return rec;
	}

	public void setZhusu(String zhusu) {
		this.zhusu = zhusu;
	}

	public void setSal(String sal) {
		this.sal = sal;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCommentcount(String commentcount) {
		this.commentcount = commentcount;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJigou(String jigou) {
		this.jigou = jigou;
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

	public void setRec(String rec) {
		this.rec = rec;
	}

}
