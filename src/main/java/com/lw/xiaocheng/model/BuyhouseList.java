/*
 * Carries eight text properties with matching COL_ key constants and plain accessors. Seven of its
 * keys also appear in BuyhouseInfo. It has createtime where that class has modifytime, and it
 * lacks that class's bhtype, commentcount, linkman, linktel and des fields.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class BuyhouseList extends BaseModel {
	public final static String COL_ID = "id";
	public final static String COL_CUSTOMERID = "customerid";
	public final static String COL_TITLE = "title";
	public final static String COL_HAREA = "harea";
	public final static String COL_HTYPE = "htype";
	public final static String COL_NICK = "nick";
	public final static String COL_TYPE = "type";
	public final static String COL_CREATETIME = "createtime";

	private String id;
	private String customerid;
	private String title;
	private String harea;
	private String htype;
	private String nick;
	private String type;
	/**
	 * createtime is stored as given with no format check, so any ordering by it depends on the
	 * caller's format.
	 */
	private String createtime;

	public String getCreatetime() {
		return createtime;
	}

	public String getCustomerid() {
		return customerid;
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

	public String getNick() {
		return nick;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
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
