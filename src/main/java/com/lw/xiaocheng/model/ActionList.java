/*
 * Carries one entry of an action list as eleven String fields, each with a getter and setter,
 * alongside COL_ constants giving each field's key string.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class ActionList extends BaseModel{
	/**
	 * All fields begin as null, and no default values are filled in.
	 */
	private String id;
	private String title;
	private String picurl;
	private String picname;
	private String time;
	private String status;
	private String address;
	private String starttime;
	
	private String endtime;
	private String createtime;
	private String nowtime;
	
	/**
	 * Each constant's value equals its field's name; for example, COL_PICURL is "picurl".
	 */
	public static final String COL_ID = "id";
	public static final String COL_TITLE = "title";
	public static final String COL_PICURL = "picurl";
	public static final String COL_PICNAME = "picname";
	public static final String COL_TIME = "time";
	public static final String COL_STATUS = "status";
	public static final String COL_ADDRESS = "address";
	public static final String COL_STARTTIME = "starttime";
	
	public static final String COL_ENDTIME = "endtime";
	public static final String COL_CREATETIME = "createtime";
	public static final String COL_NOWTIME = "nowtime";
	
	
	/**
	 * The getters for createtime, endtime, nowtime and starttime use camel case, such as
	 * getCreateTime, while the fields stay lowercase; the other accessors match the field
	 * spelling.
	 */
	public String getAddress() {
		return address;
	}
	public String getCreateTime() {
		return createtime;
	}
	public String getEndTime() {
		return endtime;
	}
	public String getId() {
		return id;
	}
	public String getNowTime() {
		return nowtime;
	}
	public String getPicname() {
		return picname;
	}
	public String getPicurl() {
		return picurl;
	}
	public String getStartTime() {
		return starttime;
	}
	public String getStatus() {
		return status;
	}
	public String getTime() {
		return time;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * Setters assign the argument directly with no checks, so null or empty text is stored exactly
	 * as passed.
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCreateTime(String createTime) {
		this.createtime = createTime;
	}
	public void setEndTime(String endTime) {
		this.endtime = endTime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setNowTime(String nowTime) {
		this.nowtime = nowTime;
	}
	public void setPicname(String picname) {
		this.picname = picname;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public void setStartTime(String startTime) {
		this.starttime = startTime;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
