/*
 * Holds one record as eleven strings with getters and setters, extending BaseModel. Each of the
 * eleven COL_ constants equals exactly the name of one field. Ids, counts and times are all plain
 * text, so this class never parses, validates or fills in any value. Any field left unset reads
 * back as null.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class MerchantInfo extends BaseModel {
	public static final String COL_ID = "id";
	/**
	 * siteid is stored apart from id, and the class does not relate the two values.
	 */
	public static final String COL_SITEID = "siteid";
	public static final String COL_NAME = "name";
	public static final String COL_LINKMAN = "linkman";
	public static final String COL_LINKTEL = "linktel";
	public static final String COL_ADDRESS = "address";
	public static final String COL_DES = "des";
	/**
	 * commentcount is a String. A caller that changes it parses the text, adjusts the number and
	 * writes it back, for example "0" then "1".
	 */
	public static final String COL_COMMENTCOUNT = "commentcount";
	public static final String COL_MODIFYTIME = "modifytime";
	public static final String COL_CUSTOMERID = "customerid";
	/**
	 * hangye is stored as raw text, and no set of allowed values is checked.
	 */
	public static final String COL_HANGYE = "hangye";

	private String id;
	private String siteid;
	private String name;
	private String linkman;
	private String linktel;
	private String address;
	private String des;
	private String commentcount;
	private String modifytime;
	private String customerid;
	/**
	 * Fields have no defaults, so a partly filled record returns null for every field it was not
	 * given.
	 */
	private String hangye;

	public String getAddress() {
		return address;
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

	public String getHangye() {
		return hangye;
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
	public String getName() {
		return name;
	}

	public String getSiteid() {
		return siteid;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public void setHangye(String hangye) {
		this.hangye = hangye;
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

	public void setName(String name) {
		this.name = name;
	}

	public void setSiteid(String siteid) {
		this.siteid = siteid;
	}
}
