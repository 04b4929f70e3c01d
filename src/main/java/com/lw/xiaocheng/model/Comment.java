/*
 * Carries three text properties (id, modifytime and num), each with a COL_ key constant equal to
 * the field name, through plain getters and setters.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class Comment extends BaseModel {
	public final static String COL_NUM = "num";
	public final static String COL_ID = "id";
	public final static String COL_MODIFYTIME = "modifytime";

	private String id;
	private String modifytime;
	/**
	 * num is text; a caller needing a number must parse it.
	 */
	private String num;

	public String getId() {
		return id;
	}

	public String getModifytime() {
		return modifytime;
	}

	public String getNum() {
		return num;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setModifytime(String modifytime) {
		this.modifytime = modifytime;
	}

	public void setNum(String num) {
		this.num = num;
	}

}
