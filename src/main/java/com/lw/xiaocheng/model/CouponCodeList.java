/*
 * Carries three text properties with matching COL_ key constants, read and written through plain
 * accessors that store and return values as given, null included.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class CouponCodeList extends BaseModel {
	public final static String COL_CUSTOMERID = "customerid";
	public final static String COL_NICK = "nick";
	public final static String COL_GCODETIME = "gcodetime";

	private String customerid;
	private String nick;
	/**
	 * gcodetime is kept as text; no date parsing or validation happens here.
	 */
	private String gcodetime;

	public String getCustomerid() {
		return customerid;
	}

	public String getGcodetime() {
		return gcodetime;
	}

	public String getNick() {
		return nick;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setGcodetime(String gcodetime) {
		this.gcodetime = gcodetime;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

}
