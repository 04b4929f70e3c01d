/*
 * Carries twenty text properties with COL_ key constants, plus two boolean flags, isLogin and
 * isUse, that have no keys and start false. A static getInstance hands out one shared object
 * created on the first call, so all code going through it sees the same values. The implicit
 * public constructor remains, so an instance made with new holds its own state and is not
 * reachable through getInstance.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class Customer extends BaseModel {
	public final static String COL_UID = "uid";
	public final static String COL_CID = "cid";
	public final static String COL_AREAID = "areaid";
	public final static String COL_NICK = "nick";
	public final static String COL_TYPE = "type";
	public final static String COL_FIGURE = "figure";
	public final static String COL_SURL = "surl";
	public final static String COL_SITEID = "siteid";
	public final static String COL_SITENAME = "sitename";
	public final static String COL_STATUS = "status";
	public final static String COL_ISACTIVE = "isactive";
	public final static String COL_SCORENUM = "scorenum";
	public final static String COL_ACCOUNT1 = "account1";
	public final static String COL_ACCOUNT2 = "account2";
	public final static String COL_ACCOUNT3 = "account3";
	public final static String COL_ACCOUNT4 = "account4";
	public final static String COL_ACCOUNT5 = "account5";
	public final static String COL_ACCOUNT6 = "account6";
	public final static String COL_ISCHECK = "ischeck";
	public final static String COL_DEVICEID = "deviceid";

	/**
	 * Starts null and is assigned only inside getInstance; after that first assignment nothing in
	 * this class changes it.
	 */
	private static Customer customer = null;

	/**
	 * Creates the object only when the field is null, so the first call builds it and every later
	 * call returns that same object. Nothing here clears or replaces it, so values set on it last
	 * as long as the class stays loaded.
	 */
	public static Customer getInstance() {
		if (customer == null) {
			customer = new Customer();
		}
		return customer;
	}

	private String uid;
	private String cid;
	private String areaid;
	private String nick;
	private String type;
	private String figure;
	private String surl;
	private String siteid;
	private String sitename;

	private String status;
	private String isactive;
	/**
	 * scorenum is text, so any score arithmetic must parse it first.
	 */
	private String scorenum;
	/**
	 * account1 through account6 are six independent fields with keys of the same names; nothing
	 * here ties them together or requires them in any order.
	 */
	private String account1;
	private String account2;
	private String account3;
	private String account4;
	private String account5;
	private String account6;
	private String ischeck;
	private String deviceid;
	private boolean isLogin = false; // 登录状态
	/**
	 * Also false until setUse changes it.
	 */
	private boolean isUse = false;

	public String getAccount1() {
		return account1;
	}

	public String getAccount2() {
		return account2;
	}

	public String getAccount3() {
		return account3;
	}

	public String getAccount4() {
		return account4;
	}

	public String getAccount5() {
		return account5;
	}

	public String getAccount6() {
		return account6;
	}

	public String getAreaid() {
		return areaid;
	}

	public String getCid() {
		return cid;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public String getFigure() {
		return figure;
	}

	public String getIsactive() {
		return isactive;
	}

	public String getIscheck() {
		return ischeck;
	}

	public String getNick() {
		return nick;
	}

	public String getScorenum() {
		return scorenum;
	}

	public String getSiteid() {
		return siteid;
	}

	public String getSitename() {
		return sitename;
	}

	public String getStatus() {
		return status;
	}

	public String getSurl() {
		return surl;
	}

	public String getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	/**
	 * isLogin() with setLogin follows the JavaBean boolean pattern, so bean-based tools see a
	 * property named login, not isLogin.
	 */
	public boolean isLogin() {
		return isLogin;
	}

	public boolean isUse() {
		return isUse;
	}

	public void setAccount1(String account1) {
		this.account1 = account1;
	}

	public void setAccount2(String account2) {
		this.account2 = account2;
	}

	public void setAccount3(String account3) {
		this.account3 = account3;
	}

	public void setAccount4(String account4) {
		this.account4 = account4;
	}

	public void setAccount5(String account5) {
		this.account5 = account5;
	}

	public void setAccount6(String account6) {
		this.account6 = account6;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public void setFigure(String figure) {
		this.figure = figure;
	}

	public void setIsactive(String isactive) {
		this.isactive = isactive;
	}

	public void setIscheck(String ischeck) {
		this.ischeck = ischeck;
	}

	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setScorenum(String scorenum) {
		this.scorenum = scorenum;
	}

	public void setSiteid(String siteid) {
		this.siteid = siteid;
	}

	public void setSitename(String sitename) {
		this.sitename = sitename;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSurl(String surl) {
		this.surl = surl;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * By the same pattern, tools see this flag as a property named use.
	 */
	public void setUse(boolean isUse) {
		this.isUse = isUse;
	}

}
