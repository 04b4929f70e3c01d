package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

/**
 * One person signed up for an event.
 */
public class UsersInfoList extends BaseModel {
	/**
	 * The field names are the reply keys.
	 */
	private String name;
	private String figure;

	public String getName() {
		return name;
	}

	public String getFigure() {
		return figure;
	}
}
