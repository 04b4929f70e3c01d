/*
 * Stores six text values in its own fields and exposes them through overrides of SubmitInfo's
 * accessors, so code typed as SubmitInfo reads and writes these fields. It also adds Serializable
 * with a fixed serialVersionUID.
 */
package com.lw.xiaocheng.model;

import java.io.Serializable;

public class CouponSubmitInfo extends SubmitInfo implements Serializable {
	public final static String COL_UID = "uid";
	public final static String COL_NICK = "nick";
	public final static String COL_NAME = "name";
	public final static String COL_CODE = "code";
	/**
	 * The key is "exchangetime", matching the field, while the accessors are spelled
	 * getExchangeTime and setExchangeTime.
	 */
	public final static String COL_EXCHANGEDTIME = "exchangetime";
	public final static String COL_BIAODI = "biaodi";
	private static final long serialVersionUID = 1L;
	private String name;
	private String code;
	private String exchangetime;

	private String biaodi;
	private String uid;
	private String nick;

	@Override
	public String getBiaodi() {
		return biaodi;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getExchangeTime() {
		return exchangetime;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getNick() {
		return nick;
	}

	@Override
	public String getUid() {
		return uid;
	}

	@Override
	public void setBiaodi(String biaodi) {
		this.biaodi = biaodi;
	}

	@Override
	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public void setExchangeTime(String exchangeTime) {
		this.exchangetime = exchangeTime;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setNick(String nick) {
		this.nick = nick;
	}

	@Override
	public void setUid(String uid) {
		this.uid = uid;
	}

}
