/*
 * Carries six text properties (id, name, content, price, picpaths and picnames), each with a COL_
 * key constant equal to the field name. Plain getters and setters store and return the values
 * unchanged.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class GoodsInfo extends BaseModel {
	public final static String COL_ID = "id";
	public final static String COL_NAME = "name";
	public final static String COL_CONTENT = "content";
	public final static String COL_PRICE = "price";
	public final static String COL_PICPATHS = "picpaths";
	public final static String COL_PICNAMES = "picnames";

	private String id;
	private String name;
	private String content;
	/**
	 * price is text, so it keeps whatever format the setter received, and any arithmetic needs the
	 * caller to parse it.
	 */
	private String price;
	private String picpaths;
	private String picnames;

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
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

	public String getPrice() {
		return price;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(String id) {
		this.id = id;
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

	public void setPrice(String price) {
		this.price = price;
	}

}
