package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

/**
 * One comment on a "worth buying" post.
 */
public class WbuyCommentList extends BaseModel {
	/**
	 * The fields are named after the reply keys. The setters also allow building a comment without
	 * a reply.
	 */
	private String commentid;
	private String content;
	private String customerid;
	private String infoid;
	private String modifytime;
	private String nick;

	public String getContent() {
		return content;
	}

	public String getNick() {
		return nick;
	}

	public String getModifytime() {
		return modifytime;
	}

	public void setCommentid(String commentid) {
		this.commentid = commentid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setInfoid(String infoid) {
		this.infoid = infoid;
	}

	public void setModifytime(String modifytime) {
		this.modifytime = modifytime;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}
}
