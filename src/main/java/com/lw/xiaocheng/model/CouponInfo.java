/*
 * Carries 24 text properties, each with a COL_ key constant whose value equals the field name,
 * plus a copy constructor and plain accessors. The class is Serializable with a fixed
 * serialVersionUID. The copy constructor builds a new object from an existing one by reading each
 * getter in turn. Because every field is an immutable String, a later setter call on either object
 * does not change the other.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

import java.io.Serializable;

public class CouponInfo extends BaseModel implements Serializable {
	public final static String COL_SITEID = "siteid";
	public final static String COL_CUSTOMERID = "customerid";
	public final static String COL_COUPONID = "couponid";
	public final static String COL_NAME = "name";
	public final static String COL_TYPE = "type";

	public final static String COL_DES = "des";
	public final static String COL_GCODENUM = "gcodenum";
	public final static String COL_MONEY = "money";
	public final static String COL_DAILYNUM = "dailynum";
	public final static String COL_RENCI = "renci";
	public final static String COL_STARTTIME = "starttime";
	public final static String COL_ENDTIME = "endtime";
	/**
	 * nowtime has a key like the rest, but it is the one field the copy constructor leaves out.
	 */
	public final static String COL_NOWTIME = "nowtime";
	public final static String COL_EXCHANGETIME = "exchangetime";
	public final static String COL_LINKMAN = "linkman";
	public final static String COL_LINKTEL = "linktel";
	public final static String COL_ADDRESS = "address";
	public final static String COL_CUNAME = "cuname";
	public final static String COL_CUID = "cuid";
	public final static String COL_COMMENTCOUNT = "commentcount";
	public final static String COL_PICNAMES = "picnames";
	public final static String COL_PICPATHS = "picpaths";
	public final static String COL_MODIFYTIME = "modifytime";
	public final static String COL_BIAODI = "biaodi";

	/**
	 * A fixed serialVersionUID keeps the class check stable when fields are added or removed.
	 * Changing the number makes objects serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String nowtime;
	private String siteid;
	private String customerid;
	private String couponid;
	private String name;
	private String type;

	private String des;
	private String gcodenum;
	/**
	 * money, like gcodenum, dailynum and commentcount, is text. Any sum or comparison needs
	 * parsing by the caller, and a non-numeric value is accepted as is.
	 */
	private String money;
	private String dailynum;
	private String renci;
	/**
	 * starttime and endtime are text, and nothing here checks that one precedes the other.
	 */
	private String starttime;
	private String endtime;
	private String exchangetime;
	private String linkman;
	private String linktel;
	private String address;
	private String cuname;
	private String cuid;
	private String commentcount;
	/**
	 * picnames and picpaths are each a single String; nothing here splits them or checks that they
	 * line up.
	 */
	private String picnames;
	private String picpaths;
	private String modifytime;
	private String biaodi;

	/**
	 * Leaves every field null. It must be declared explicitly because the copy constructor below
	 * removes Java's implicit default constructor.
	 */
	public CouponInfo() {

	}

	/**
	 * Copies 23 of the 24 fields from info through its getters. nowtime is skipped, so the copy's
	 * nowtime is null until setNowtime is called. A null info throws NullPointerException at the
	 * first getter call. Only fields declared in this class are copied; anything BaseModel holds
	 * comes from its own no-argument constructor, which runs implicitly first.
	 */
	public CouponInfo(CouponInfo info) {

		this.siteid = info.getSiteid();
		this.customerid = info.getCustomerid();
		this.couponid = info.getCouponid();
		this.name = info.getName();
		this.type = info.getType();
		this.des = info.getDes();
		this.gcodenum = info.getGcodenum();
		this.money = info.getMoney();
		this.dailynum = info.getDailynum();
		this.renci = info.getRenci();
		this.starttime = info.getStarttime();
		this.endtime = info.getEndtime();
		this.exchangetime = info.getExchangetime();
		this.linkman = info.getLinkman();
		this.linktel = info.getLinktel();
		this.address = info.getAddress();
		this.cuname = info.getCuname();
		this.cuid = info.getCuid();
		this.commentcount = info.getCommentcount();
		this.picnames = info.getPicnames();
		this.picpaths = info.getPicpaths();
		this.modifytime = info.getModifytime();
		this.biaodi = info.getBiaodi();
	}

	public String getAddress() {
		return address;
	}

	public String getBiaodi() {
		return biaodi;
	}

	public String getCommentcount() {
		return commentcount;
	}

	public String getCouponid() {
		return couponid;
	}

	public String getCuid() {
		return cuid;
	}

	public String getCuname() {
		return cuname;
	}

	public String getCustomerid() {
		return customerid;
	}

	public String getDailynum() {
		return dailynum;
	}

	public String getDes() {
		return des;
	}

	public String getEndtime() {
		return endtime;
	}

	public String getExchangetime() {
		return exchangetime;
	}

	public String getGcodenum() {
		return gcodenum;
	}

	public String getLinkman() {
		return linkman;
	}

	public String getLinktel() {
		return linktel;
	}

	public String getModifytime() {
		return modifytime;
	}

	public String getMoney() {
		return money;
	}

	public String getName() {
		return name;
	}

	public String getNowtime() {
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

	public String getStarttime() {
		return starttime;
	}

	public String getType() {
		return type;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBiaodi(String biaodi) {
		this.biaodi = biaodi;
	}

	public void setCommentcount(String commentcount) {
		this.commentcount = commentcount;
	}

	public void setCouponid(String couponid) {
		this.couponid = couponid;
	}

	public void setCuid(String cuid) {
		this.cuid = cuid;
	}

	public void setCuname(String cuname) {
		this.cuname = cuname;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setDailynum(String dailynum) {
		this.dailynum = dailynum;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setExchangetime(String exchangetime) {
		this.exchangetime = exchangetime;
	}

	public void setGcodenum(String gcodenum) {
		this.gcodenum = gcodenum;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public void setLinktel(String linktel) {
		this.linktel = linktel;
	}

	public void setModifytime(String modifytime) {
		this.modifytime = modifytime;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNowtime(String nowtime) {
		this.nowtime = nowtime;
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

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public void setType(String type) {
		this.type = type;
	}

}
