package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

/**
 * One "worth buying" post.
 */
public class WbuyInfo extends BaseModel {
	private String title;
	private String content;
	private String linkman;
	private String linktel;
	/**
	 * All pictures arrive in this one String field.
	 */
	private String picpaths;
	private String commentcount;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getLinkman() {
		return linkman;
	}

	public String getLinktel() {
		return linktel;
	}

	public String getPicpaths() {
		return picpaths;
	}

	public String getCommentcount() {
		return commentcount;
	}
}
