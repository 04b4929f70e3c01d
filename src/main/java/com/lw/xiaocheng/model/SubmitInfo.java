package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

import java.io.Serializable;

/**
 * A prize code a merchant looked up (/Customerinfo/submitCode), passed between screens in a
 * Bundle.
 */
public class SubmitInfo extends BaseModel implements Serializable {
	/**
	 * The fixed id keeps serialized copies readable after field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String name;
	private String code;
	/**
	 * Lower-case to match the reply key that ResponseParser sets, while the accessors are spelled
	 * ExchangeTime.
	 */
	private String exchangetime;
	private String biaodi;
	private String uid;
	private String nick;

	public String getBiaodi() {
		return biaodi;
	}

	public String getCode() {
		return code;
	}

	public String getExchangeTime() {
		return exchangetime;
	}

	public String getName() {
		return name;
	}

	public String getNick() {
		return nick;
	}

	public String getUid() {
		return uid;
	}

	public void setBiaodi(String biaodi) {
		this.biaodi = biaodi;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setExchangeTime(String exchangeTime) {
		this.exchangetime = exchangeTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
