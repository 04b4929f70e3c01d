package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

/**
 * Reply to a publish request: the new item's id and the cdate sent back with each upload.
 */
public class Pubmod extends BaseModel {
	private String id;
	/**
	 * The field names are the reply keys.
	 */
	private String cdate;

	public String getId() {
		return id;
	}

	public String getCdate() {
		return cdate;
	}
}
