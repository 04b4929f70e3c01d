/*
 * Carries one record as thirteen text properties, each paired with a COL_ constant whose value is
 * the key name of the matching field. Values move only through plain getters and setters. Nothing
 * is derived, checked or shared between instances: every setter stores its argument as given, null
 * included, and every getter returns the stored reference.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class BuyhouseInfo extends BaseModel {
	public final static String COL_ID = "id";
	public final static String COL_CUSTOMERID = "customerid";
	public final static String COL_TITLE = "title";
	public final static String COL_BHTYPE = "bhtype";
	public final static String COL_HAREA = "harea";
	public final static String COL_HTYPE = "htype";
	public final static String COL_NICK = "nick";
	public final static String COL_COMMENTCOUNT = "commentcount";
	public final static String COL_MODIFYTIME = "modifytime";
	/**
	 * The value is "linktel", which matches the linktel field and its accessors rather than this
	 * constant's own spelling, so any lookup by key must use this exact text.
	 */
	public final static String COL_LINKTAL = "linktel";
	public final static String COL_DES = "des";
	public final static String COL_LINKMAN = "linkman";
	public final static String COL_TYPE = "type";

	private String id;
	private String customerid;
	private String title;
	private String bhtype;
	private String harea;
	private String htype;
	private String nick;
	/**
	 * commentcount is held as text like every value here, so any arithmetic on it needs the caller
	 * to parse it. A null or non-numeric value passes through the setter untouched.
	 */
	private String commentcount;
	/**
	 * modifytime is plain text; no date format is enforced, so sorting or comparing by it depends
	 * on what the setter was given.
	 */
	private String modifytime;
	private String linktel;
	private String des;
	private String linkman;
	private String type;

	public String getBhtype() {
		return bhtype;
	}

	public String getCommentcount() {
		return commentcount;
	}

	public String getCustomerid() {
		return customerid;
	}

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

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setBhtype(String bhtype) {
		this.bhtype = bhtype;
	}

	public void setCommentcount(String commentcount) {
		this.commentcount = commentcount;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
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

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

}
