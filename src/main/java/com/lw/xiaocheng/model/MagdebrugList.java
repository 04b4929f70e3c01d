/*
 * Holds one list entry as nine strings with getters and setters, extending BaseModel. Each COL_
 * constant's value equals one field's name. It carries createtime instead of the modifytime of
 * MagdebrugInfo and leaves out that class's des, linkman and linktel. Filling one type from the
 * other therefore copies only the fields the two share.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class MagdebrugList extends BaseModel {
	public static final String COL_ID = "id";
	public static final String COL_NICK = "nick";
	public static final String COL_TITLE = "title";
	public static final String COL_TAL = "tal";
	public static final String COL_CUSTOMERID = "customerid";
	public static final String COL_TYPE = "type";
	/**
	 * createtime is kept as text with no parsing, so comparing two entries by time compares
	 * strings.
	 */
	public static final String COL_CREATETIME = "createtime";
	public static final String COL_HAREA = "harea";
	public static final String COL_HTYPE = "htype";

	private String id;
	private String nick;
	private String title;
	private String tal;
	private String customerid;
	private String type;
	private String createtime;
	private String harea;
	/**
	 * Each of the nine fields starts as null and keeps whatever its setter is given, empty strings
	 * included.
	 */
	private String htype;

	public String getId() {
		return id;
	}

	public String getNick() {
		return nick;
	}

	public String getTitle() {
		return title;
	}

	public String getTal() {
		return tal;
	}

	public String getCustomerid() {
		return customerid;
	}

	public String getType() {
		return type;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getHarea() {
		return harea;
	}

	public String getHtype() {
		return htype;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTal(String tal) {
		this.tal = tal;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setHarea(String harea) {
		this.harea = harea;
	}

	public void setHtype(String htype) {
		this.htype = htype;
	}
}
