/*
 * Holds one record as ten strings with getters and setters, extending BaseModel. Each COL_
 * constant's value equals one field's name. COL_TYPE, for example, maps to "htype", not "type".
 * Picture paths and names are each kept as one string, with no splitting or pairing between them,
 * and every field starts as null.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class NewBuildInfo extends BaseModel {
	public static final String COL_ID = "id";
	public static final String COL_TITLE = "title";
	public static final String COL_NAME = "name";
	/**
	 * Code that looks up the type key by the constant gets "htype", which matches the field htype.
	 */
	public static final String COL_TYPE = "htype";
	public static final String COL_ADDR = "addr";
	public static final String COL_LINKTAL = "linktel";
	/**
	 * createtime is text with no parsing, and the class never fills it in on its own.
	 */
	public static final String COL_CREATETIME = "createtime";
	public static final String COL_DES = "des";
	/**
	 * picpaths and picnames are independent strings. If they hold parallel lists, keeping them
	 * aligned falls to the caller.
	 */
	public static final String COL_PICPATHS="picpaths";
	public static final String COL_PICNAMES="picnames";

	private String id;
	private String title;
	private String name;
	private String htype;
	private String addr;
	/**
	 * linktel is stored exactly as given, with no format check.
	 */
	private String linktel;
	private String createtime;
	private String des;
	private String picpaths;
	private String picnames;

	public String getAddr() {
		return addr;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getDes() {
		return des;
	}

	public String getHtype() {
		return htype;
	}

	public String getId() {
		return id;
	}

	public String getLinktel() {
		return linktel;
	}

	public String getName() {
		return name;
	}

	public String getPicnames() {
		return picnames;
	}

	public String getPicpaths() {
		return picpaths;
	}

	public String getTitle() {
		return title;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setHtype(String htype) {
		this.htype = htype;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLinktel(String linktel) {
		this.linktel = linktel;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPicnames(String picnames) {
		this.picnames = picnames;
	}

	public void setPicpaths(String picpaths) {
		this.picpaths = picpaths;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
