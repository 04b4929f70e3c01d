/*
 * Holds one module header as eight strings with getters and setters, extending BaseModel. Each
 * COL_ constant's value equals one field's name. The accessors use different capitalisation from
 * the fields, such as getModuleName for modulename and getTodayNum for todaynum. JavaBeans-style
 * property names therefore differ from the key strings in the constants.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class ModuleHeaderList extends BaseModel {
	public static final String COL_TOTALNUM = "totalnum";
	public static final String COL_TODAYNUM = "todaynum";
	public static final String COL_MODULEINFO = "moduleinfo";
	public static final String COL_NOWTIME="nowtime";
	public static final String COL_PICURL = "picurl";
	public static final String COL_PICNAME = "picname";
	public static final String COL_MODULENAME = "modulename";
	public static final String COL_ID = "id";

	private String todaynum;
	private String totalnum;
	private String moduleinfo;
	private String nowtime;
	private String picurl;
	private String picname;
	private String modulename;
	/**
	 * All eight fields start as null, and each keeps whatever its setter is given.
	 */
	private String id;
	
	public String getId() {
		return id;
	}
	/**
	 * Because this getter is named getModuleName, bean introspection calls the property
	 * "moduleName", while the field and COL_MODULENAME both use "modulename".
	 */
	public String getModuleName() {
		return modulename;
	}
	public String getModuleinfo() {
		return moduleinfo;
	}
	public String getNowtime() {
		return nowtime;
	}
	public String getPicname() {
		return picname;
	}
	public String getPicurl() {
		return picurl;
	}
	/**
	 * todaynum and totalnum are strings. A caller that adds one to today's count parses "3", adds
	 * one and stores "4".
	 */
	public String getTodayNum() {
		return todaynum;
	}
	public String getTotalNum() {
		return totalnum;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setModuleName(String modulename) {
		this.modulename = modulename;
	}
	public void setModuleinfo(String moduleinfo) {
		this.moduleinfo = moduleinfo;
	}
	public void setNowtime(String nowtime) {
		this.nowtime = nowtime;
	}
	public void setPicname(String picname) {
		this.picname = picname;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public void setTodayNum(String todaynum) {
		this.todaynum = todaynum;
	}
	/**
	 * totalnum can be set only through setTotlaNum. A binder that looks for a setter to match
	 * getTotalNum by name finds no such setter.
	 */
	public void setTotlaNum(String totalnum) {
		this.totalnum = totalnum;
	}
	
	
}
