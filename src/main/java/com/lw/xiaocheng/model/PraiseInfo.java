/*
 * Holds twenty-seven String values describing one record on top of BaseModel, each with a getter
 * and a setter and a COL_ constant whose text equals the field's name. The class is Serializable,
 * so an instance can be written with Java object streams, and each of its non-static fields, all
 * non-transient Strings, goes into that form. Nothing is derived, validated or ordered: values go
 * in through setters and come back unchanged through getters.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

import java.io.Serializable;

public class PraiseInfo extends BaseModel implements Serializable{
	/**
	 * serialVersionUID is fixed at 1L so Java serialization does not compute one from the class
	 * shape. Adding a field keeps older streams readable, while changing this number makes
	 * instances written earlier fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The constants are grouped by blank lines in an order different from the fields below, so
	 * match a constant to its field by its text, not by position.
	 */
	public static final String COL_NAME = "name";
	public static final String COL_DES = "des";
	public static final String COL_ADDRESS = "address";
	public static final String COL_LINKMAN = "linkman";
	
	public static final String COL_LINKTEL = "linktel";
	public static final String COL_PICPATHS = "picpaths";
	public static final String COL_PICNAMES= "picnames";
	public static final String COL_CUSTOMERID= "customerid";
	public static final String COL_CUID = "cuid";
	
	public static final String COL_CUNAME = "cuname";
	public static final String COL_EXCHANGETIME = "exchangetime";
	public static final String COL_BIAODI = "biaodi";
	public static final String COL_COMMENTCOUNT = "commentcount";
	public static final String COL_PLAYERNUM = "playernum";
	
	public static final String COL_PLAYERCOUNT = "playercount";
	public static final String COL_PRAISENUM = "praisenum";
	public static final String COL_STARTTIME = "starttime";
	public static final String COL_ENDTIME = "endtime";
	public static final String COL_SITEID = "siteid";
	
	public static final String COL_ISOVER = "isover";
	public static final String COL_PRIZENUM = "prizenum";
	public static final String COL_PLAYERID = "playerid";
	public static final String COL_PRAISETYPE = "praisetype";
	public static final String COL_MODIFYTIME = "modifytime";
	
	public static final String COL_ISBETTER = "isbetter";
	public static final String COL_PRAISEID = "praiseid";
	public static final String COL_NOWTIME = "nowtime";
	
	/**
	 * Fields are alphabetical through starttime, with endtime and nowtime after it. Default Java
	 * serialization matches fields by name, so declaration order does not affect the stream.
	 */
	private String address;
	private String biaodi;
	/**
	 * Counts such as commentcount, playercount, playernum, praisenum and prizenum are text.
	 * setPraisenum("20") stores "20", and comparing it with "3" as strings puts "20" first, so a
	 * caller must parse before ordering or adding.
	 */
	private String commentcount;
	private String cuid;
	private String cuname;
	private String customerid;
	private String des;
	private String exchangetime;
	/**
	 * isbetter and isover are Strings rather than booleans, so whatever text a caller stores is
	 * kept. There is no default of false: an unset one reads back as null.
	 */
	private String isbetter;
	private String isover;
	private String linkman;
	private String linktel;
	private String modifytime;
	private String name;
	private String picnames;
	private String picpaths;
	private String playercount;
	private String playerid;
	private String playernum;
	private String praiseid;
	private String praisenum;
	private String praisetype;
	private String prizenum;
	private String siteid;
	/**
	 * starttime, endtime and nowtime are kept as text with no parsing, so ordering them against
	 * each other is left to whoever reads them.
	 */
	private String starttime;
	private String endtime;
	private String nowtime;
	
	public String getAddress() {
		return address;
	}
	public String getBiaodi() {
		return biaodi;
	}
	public String getCommentcount() {
		return commentcount;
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
	public String getDes() {
		return des;
	}
	public String getExchangetime() {
		return exchangetime;
	}
	public String getIsbetter() {
		return isbetter;
	}
	public String getIsover() {
		return isover;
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
	public String getName() {
		return name;
	}
	public String getPicnames() {
		return picnames;
	}
	public String getPicpaths() {
		return picpaths;
	}
	public String getPlayercount() {
		return playercount;
	}
	public String getPlayerid() {
		return playerid;
	}
	public String getPlayernum() {
		return playernum;
	}
	public String getPraiseid() {
		return praiseid;
	}
	public String getPraisenum() {
		return praisenum;
	}
	public String getPraisetype() {
		return praisetype;
	}
	public String getPrizenum() {
		return prizenum;
	}
	public String getSiteid() {
		return siteid;
	}
	public String getStarttime() {
		return starttime;
	}
	
	public String getEndtime() {
		return endtime;
	}
	
	/**
	 * Returns nowtime as stored by setNowtime. The class never reads a clock, so the value is null
	 * until set.
	 */
	public String getNowtime() {
	
		return nowtime;
	
	}
		
	
	
	
	
	
	
	/**
	 * Setters are alphabetical like the getters, except that setEndtime and setNowtime follow
	 * setStarttime. Each stores its argument unchanged, null included.
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBiaodi(String biaodi) {
		this.biaodi = biaodi;
	}
	public void setCommentcount(String commentcount) {
		this.commentcount = commentcount;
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
	public void setDes(String des) {
		this.des = des;
	}
	public void setExchangetime(String exchangetime) {
		this.exchangetime = exchangetime;
	}
	public void setIsbetter(String isbetter) {
		this.isbetter = isbetter;
	}
	public void setIsover(String isover) {
		this.isover = isover;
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
	public void setName(String name) {
		this.name = name;
	}
	public void setPicnames(String picnames) {
		this.picnames = picnames;
	}
	public void setPicpaths(String picpaths) {
		this.picpaths = picpaths;
	}
	public void setPlayercount(String playercount) {
		this.playercount = playercount;
	}
	public void setPlayerid(String playerid) {
		this.playerid = playerid;
	}
	public void setPlayernum(String playernum) {
		this.playernum = playernum;
	}
	public void setPraiseid(String praiseid) {
		this.praiseid = praiseid;
	}
	public void setPraisenum(String praisenum) {
		this.praisenum = praisenum;
	}
	public void setPraisetype(String praisetype) {
		this.praisetype = praisetype;
	}
	public void setPrizenum(String prizenum) {
		this.prizenum = prizenum;
	}
	public void setSiteid(String siteid) {
		this.siteid = siteid;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	
	public void setNowtime(String nowtime) {
		this.nowtime = nowtime;
	}
	
		
	
	

	

	


	

	

}
