/*
 * Holds one row of six strings with getters and setters, extending BaseModel. Each COL_ constant's
 * value equals the name of one field. Even count-like fields such as comment, exchange and view
 * are strings, so the caller has to parse them before doing any arithmetic.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class MerMgrActionInfoList extends BaseModel {
	public static final String COL_ACTIONID="actionid";
	public static final String COL_NAME="name";
	public static final String COL_COMMENT = "comment";
	public static final String COL_EXCHANGE = "exchange";
	public static final String COL_VIEW = "view";
	/**
	 * status is stored as free text, and no set of allowed values is checked here.
	 */
	public static final String COL_STATUS="status";

	private String actionid;
	private String name;
	private String comment;
	private String exchange;
	private String view;
	/**
	 * Fields left unset stay null, because no constructor supplies defaults.
	 */
	private String status;

	public String getActionid() {
		return actionid;
	}

	public String getName() {
		return name;
	}

	public String getComment() {
		return comment;
	}

	public String getExchange() {
		return exchange;
	}

	public String getView() {
		return view;
	}

	public String getStatus() {
		return status;
	}

	public void setActionid(String actionid) {
		this.actionid = actionid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public void setView(String view) {
		this.view = view;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
