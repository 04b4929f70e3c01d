/*
 * Holds one action record as a flat set of String fields, each with a getter and setter, plus
 * public COL_ constants that give the key string for each field. Every value, including times,
 * counts and money, is kept as text, so any parsing or formatting falls to the caller. Because the
 * class implements Serializable, instances can be written out and read back through Java
 * serialization.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

import java.io.Serializable;

public class ActionInfo extends BaseModel implements Serializable {
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible edits
	 * to the class. Changing it makes Java reject them on deserialization with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each field starts as null and stays null until its setter runs, so every getter can return
	 * null.
	 */
	private String actionid;
	private String title;
	private String actiontime;
	private String address;
	private String renci;
	private String status;
	private String picnames;
	private String picpaths;
	private String createtime;//  发布时间(创建时间)

	private String starttime;
	private String endtime;
	private String linkman;//联系人
	private String linktel;//联系电话

	/**
	 * money and totalrenci are Strings like the rest, so any arithmetic on them needs an explicit
	 * parse, which fails on null, empty or non-numeric text.
	 */
	private String money;
	private String totalrenci;
	private String nowtime;
	private String actiondes;
	private String siteid;//地址id
	private String notification;
	private String commentcount;

	/**
	 * Each COL_ value equals the lowercase name of the field it pairs with; for example,
	 * COL_ACTIONTIME is "actiontime" for the actiontime field. A renamed field needs its constant
	 * changed with it.
	 */
	public static final String COL_ACTIONID = "actionid";
	public static final String COL_TITLE = "title";
	public static final String COL_ACTIONTIME = "actiontime";
	public static final String COL_ADDRESS = "address";
	public static final String COL_RENCI = "renci";
	public static final String COL_STATUS = "status";
	public static final String COL_PICNAMES = "picnames";
	public static final String COL_PICPATHS = "picpaths";
	public static final String COL_CREATETIME = "createtime";

	public static final String COL_STARTTIME = "starttime";
	public static final String COL_ENDTIME = "endtime";
	public static final String COL_LINKMAN = "linkman";
	public static final String COL_LINKTEL = "linktel";

	public static final String COL_MONEY = "money";
	public static final String COL_TOTALRENCI = "totalrenci";
	public static final String COL_NOWTIME = "nowtime";
	public static final String COL_ACTIONDES = "actiondes";
	public static final String COL_SITEID = "siteid";
	public static final String COL_NOTIFICATION = "notification";
	public static final String COL_COMMENTCOUNT = "commentcount";

	/**
	 * Some accessor names use mixed case (getActionTime, getEndTime, getLinkMan, getLinkTel,
	 * getNowTime, getStartTime, getTotalRenci), while the fields and COL_ values are all
	 * lowercase, so a search by key string will not find these methods.
	 */
	public String getActionTime() {
		return actiontime;
	}

	public String getActiondes() {
		return actiondes;
	}

	public String getActionid() {
		return actionid;
	}

	public String getAddress() {
		return address;
	}

	public String getCommentcount() {
		return commentcount;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getEndTime() {
		return endtime;
	}

	public String getLinkMan() {
		return linkman;
	}

	public String getLinkTel() {
		return linktel;
	}

	public String getMoney() {
		return money;
	}

	public String getNotification() {
		return notification;
	}

	public String getNowTime() {
		return nowtime;
	}

	public String getPicnames() {
		return picnames;
	}

	public String getPicpaths() {
		return picpaths;
	}

	public String getRenci() {
		return renci;
	}

	public String getSiteid() {
		return siteid;
	}

	public String getStartTime() {
		return starttime;
	}

	public String getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getTotalRenci() {
		return totalrenci;
	}

	/**
	 * Setters store the argument as given, with no trimming, validation or null check.
	 */
	public void setActionTime(String actionTime) {
		this.actiontime = actionTime;
	}

	public void setActiondes(String actiondes) {
		this.actiondes = actiondes;
	}

	public void setActionid(String actionid) {
		this.actionid = actionid;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCommentcount(String commentcount) {
		this.commentcount = commentcount;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setEndTime(String endTime) {
		this.endtime = endTime;
	}

	public void setLinkMan(String linkMan) {
		this.linkman = linkMan;
	}

	public void setLinkTel(String linkTel) {
		this.linktel = linkTel;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setNotification(String notification) {
		this.notification = notification;
	}

	public void setNowTime(String nowTime) {
		this.nowtime = nowTime;
	}

	public void setPicnames(String picnames) {
		this.picnames = picnames;
	}

	public void setPicpaths(String picpaths) {
		this.picpaths = picpaths;
	}

	public void setRenci(String renci) {
		this.renci = renci;
	}

	public void setSiteid(String siteid) {
		this.siteid = siteid;
	}

	public void setStartTime(String startTime) {
		this.starttime = startTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotalRenci(String totalRenci) {
		this.totalrenci = totalRenci;
	}


	
}
