package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

/**
 * Splash row: how often the walkthrough has run on this device.
 */
public class Splash extends BaseModel {
	/**
	 * Setters let a Splash be built from local data as well as from a reply.
	 */
	private String num;
	private String deviceid;

	public String getNum() {
		return num;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
}
