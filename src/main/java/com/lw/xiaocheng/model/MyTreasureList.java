/*
 * Holds one entry of three strings, num, showstr and type, with getters and setters, on top of
 * BaseModel. Each COL_ constant's value equals one field's name. num is text, so the caller has to
 * parse it before doing any arithmetic.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class MyTreasureList extends BaseModel {
	public static final String COL_NUM = "num";
	public static final String COL_SHOWSTR = "showstr";
	public static final String COL_TYPE = "type";

	private String num;
	private String showstr;
	/**
	 * type is free text, and no set of allowed values is checked.
	 */
	private String type;

	public String getNum() {
		return num;
	}

	public String getShowstr() {
		return showstr;
	}

	public String getType() {
		return type;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setShowstr(String showstr) {
		this.showstr = showstr;
	}

	public void setType(String type) {
		this.type = type;
	}

}
