/*
 * Holds one type entry as six String fields (id, name, logourl, totalnum, todaynum, content), each
 * with a getter and setter, plus COL_ constants whose values equal the field names.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class BlogTypeInfo extends BaseModel{
	private String id;
	private String name;
	private String logourl;
	/**
	 * totalnum and todaynum are counts kept as text; getTotalNum and getTodayNum return them
	 * unparsed and possibly null.
	 */
	private String totalnum;  
	private String todaynum;
	private String content;
	
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLogourl() {
		return logourl;
	}
	public void setLogourl(String logourl) {
		this.logourl = logourl;
	}
	public String getTotalNum() {
		return totalnum;
	}
	public void setTotalNum(String totalnum) {
		this.totalnum = totalnum;
	}
	public String getTodayNum() {
		return todaynum;
	}
	public void setTodayNum(String todaynum) {
		this.todaynum = todaynum;
	}
	public static final String COL_ID = "id";
	public static final String COL_NAME = "name";
	public static final String COL_LOGOURL = "logourl";
	public static final String COL_TOTALNUM = "totalnum";
	public static final String COL_TODAYNUM = "todaynum";
	public static final String COL_CONTENT = "content";
}
