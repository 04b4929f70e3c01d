package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

/**
 * List row of the points shop.
 */
public class GoodsList extends BaseModel {
	/**
	 * ResponseParser fills these fields by name, so each name must equal its reply key.
	 */
	private String id;
	private String name;
	private String price;
	private String picurl;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getPicurl() {
		return picurl;
	}
}
