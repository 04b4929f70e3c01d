/*
 * Holds one comment entry with six String fields (commentid, content, modifytime, customerid,
 * nick, infoid), each with a getter and setter, plus COL_ constants whose values equal the field
 * names. The fields are a subset of BlogCommentList's.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class BuyhouseCommentList extends BaseModel{
	private String commentid;
	private String content;
	private String modifytime;
	private String customerid;
	private String nick;
	private String infoid; 
	
	public String getInfoid() {
		return infoid;
	}
	public void setInfoid(String infoid) {
		this.infoid = infoid;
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
	
	/**
	 * Unlike BlogCommentList, the modifytime key here is named COL_MODIFYTIME rather than
	 * COL_CREATE_TIME, though both constants hold "modifytime".
	 */
	public static final String COL_COMMENTID = "commentid";
	public static final String COL_CONTENT = "content";
	public static final String COL_MODIFYTIME = "modifytime";
	public static final String COL_CUSTOMERID = "customerid";
	public static final String COL_NICK = "nick";
	public static final String COL_INFOID = "infoid";
}
