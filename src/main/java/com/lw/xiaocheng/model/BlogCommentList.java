/*
 * Holds one comment entry as eleven String fields, among them fatherid, grandpaid, receivecid,
 * receivenick and infoid, each with a getter and setter. A set of COL_ constants gives the key
 * string for every field.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class BlogCommentList extends BaseModel{
	private String commentid;
	private String content;
	private String modifytime;
	private String customerid;
	private String nick;
	private String fatherid;
	private String grandpaid;
	private String receivecid;
	private String receivenick;
	private String infoid; 
	private String userfigure; //头象
	
	/**
	 * Every field starts as null, and no getter substitutes a default.
	 */
	public String getInfoid() {
		return infoid;
	}
	public void setInfoid(String infoid) {
		this.infoid = infoid;
	}
	public String getUserFigure() {
		return userfigure;
	}
	public void setUserFigure(String userfigure) {
		this.userfigure = userfigure;
	}
	/**
	 * getFatherId and getGrandpaId use camel case, while the fields fatherid and grandpaid and
	 * their keys are lowercase.
	 */
	public String getFatherId() {
		return fatherid;
	}
	public void setFatherId(String fatherid) {
		this.fatherid = fatherid;
	}
	public String getGrandpaId() {
		return grandpaid;
	}
	public void setGrandpaId(String grandpaid) {
		this.grandpaid = grandpaid;
	}
	/**
	 * getReceiveId and setReceiveId read and write the receivecid field, whose key constant is
	 * COL_RECEIVE_CUSTOMERID; the accessor spelling differs from the field name.
	 */
	public String getReceiveId() {
		return receivecid;
	}
	public void setReceiveId(String receivecid) {
		this.receivecid = receivecid;
	}
	public String getReceiveNick() {
		return receivenick;
	}
	public void setReceiveNick(String receivenick) {
		this.receivenick = receivenick;
	}
	public String getCommentid() {
		return commentid;
	}
	public void setCommentid(String commentid) {
		this.commentid = commentid;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getModifytime() {
		return modifytime;
	}
	public void setModifytime(String modifytime) {
		this.modifytime = modifytime;
	}
	public String getCustomerid() {
		return customerid;
	}
	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public String getNick() {
		return nick;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	
	public static final String COL_COMMENTID = "commentid";
	public static final String COL_CONTENT = "content";
	/**
	 * Several constant names differ from their values: COL_CREATE_TIME is "modifytime",
	 * COL_CREATER_CUSTOMERID is "customerid" and COL_CREATE_NICK is "nick". Match on the value,
	 * not the constant name, when pairing a key with a field.
	 */
	public static final String COL_CREATE_TIME = "modifytime";
	public static final String COL_CREATER_CUSTOMERID = "customerid";
	public static final String COL_CREATE_NICK = "nick";
	public static final String COL_RECEIVE_CUSTOMERID = "receivecid";
	public static final String COL_RECEIVE_NICK = "receivenick";
	public static final String COL_FATHERID = "fatherid";
	public static final String COL_GRANDPAID = "grandpaid";
	public static final String COL_INFOID = "infoid";
	public static final String COL_USERFIGURE = "userfigure";
}
