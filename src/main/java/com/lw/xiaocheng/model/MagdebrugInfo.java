/*
 * Holds one record as twelve strings with getters and setters, extending BaseModel. Each of the
 * twelve COL_ constants has the same value as the name of one field. The class keeps two separate
 * phone-style keys, "tal" and "linktel", as independent values. Setting one never changes the
 * other.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class MagdebrugInfo extends BaseModel {
	public static final String COL_ID = "id";
	public static final String COL_NICK = "nick";
	public static final String COL_TITLE = "title";
	/**
	 * COL_TAL ("tal") and COL_LINKTAL ("linktel") are two distinct keys backed by two distinct
	 * fields.
	 */
	public static final String COL_TAL = "tal";
	public static final String COL_CUSTOMERID = "customerid";
	/**
	 * Unlike the list form of this record, which uses createtime, this detail form stores
	 * modifytime.
	 */
	public static final String COL_MODIFYTIME = "modifytime";
	public static final String COL_TYPE = "type";
	/**
	 * harea and htype are stored as plain text, and no set of allowed values is checked.
	 */
	public static final String COL_HAREA = "harea";
	public static final String COL_DES = "des";
	public static final String COL_HTYPE = "htype";
	public static final String COL_LINKMAN = "linkman";
	/**
	 * The constant's value is "linktel", matching the field, even though the constant's name is
	 * spelled LINKTAL.
	 */
	public static final String COL_LINKTAL="linktel";

	private String id;
	private String nick;
	private String title;
	private String tal;
	private String customerid;
	private String modifytime;
	private String type;
	private String harea;
	private String des;
	private String htype;
	private String linkman;
	/**
	 * With no constructor, every field starts as null until its setter is called.
	 */
	private String linktel;
	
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

	public String getTal() {
		return tal;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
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

	public void setTal(String tal) {
		this.tal = tal;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

}
