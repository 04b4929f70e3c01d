/*
 * Holds one job-list entry as nine strings with getters and setters, extending BaseModel. Eight of
 * the fields have a COL_ constant whose value is the field's own name. jigou has none, so a lookup
 * driven only by these constants never reaches it.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class JobList extends BaseModel {
	public static final String COL_ID = "id";
	public static final String COL_NICK = "nick";
	public static final String COL_TITLE = "title";
	public static final String COL_CUSTOMERID = "customerid";
	public static final String COL_CONTENT = "content";
	public static final String COL_CREATETIME = "createtime";
	public static final String COL_TYPE = "type";
	/**
	 * The constant is spelled COMMONTNUM, but its value "commentnum" matches the field commentnum.
	 */
	public static final String COL_COMMONTNUM = "commentnum";

	private String id;
	private String nick;
	private String title;
	private String customerid;
	private String content;
	private String createtime;
	private String type;
	private String commentnum;
	/**
	 * jigou is the only field in this class with no COL_ key constant.
	 */
	private String jigou;

	/**
	 * The accessor pair is named getJiGou/setJiGou, so JavaBeans introspection reports the
	 * property as "jiGou", not as the field name "jigou".
	 */
	public String getJiGou() {
		return jigou;
	}

	public String getId() {
		return id;
	}

	public String getNick() {
		return nick;
	}

	public String getTitle() {
		return title;
	}

	public String getCustomerid() {
		return customerid;
	}

	public String getContent() {
		return content;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getType() {
		return type;
	}

	public String getCommentnum() {
		return commentnum;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJiGou(String jigou) {
		this.jigou = jigou;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setCommentnum(String commentnum) {
		this.commentnum = commentnum;
	}

}
