/*
 * Carries seven text properties with COL_ key constants and plain accessors, and is Serializable
 * with a fixed serialVersionUID. No value is generated or checked here. code, status and the two
 * times hold whatever the setters were last given, and are null by default.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

import java.io.Serializable;

public class Couponcode extends BaseModel implements Serializable {
	public final static String COL_CODE = "code";
	public final static String COL_SITEID = "siteid";
	public final static String COL_CUSTOMERID = "customerid";
	public final static String COL_COUPONID = "couponid";
	public final static String COL_GCODETIME = "gcodetime";
	public final static String COL_CONSUMETIME = "consumetime";
	public final static String COL_STATUS = "status";

	/**
	 * Keeping this at 1L lets Couponcode objects serialized earlier still load after fields
	 * change.
	 */
	private static final long serialVersionUID = 1L;
	private String code;
	private String siteid;
	private String customerid;
	private String couponid;
	private String gcodetime;
	private String consumetime;
	/**
	 * status is free text; no set of allowed values is enforced.
	 */
	private String status;

	public String getCode() {
		return code;
	}

	public String getConsumetime() {
		return consumetime;
	}

	public String getCouponid() {
		return couponid;
	}

	public String getCustomerid() {
		return customerid;
	}

	public String getGcodetime() {
		return gcodetime;
	}

	public String getSiteid() {
		return siteid;
	}

	public String getStatus() {
		return status;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setConsumetime(String consumetime) {
		this.consumetime = consumetime;
	}

	public void setCouponid(String couponid) {
		this.couponid = couponid;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setGcodetime(String gcodetime) {
		this.gcodetime = gcodetime;
	}

	public void setSiteid(String siteid) {
		this.siteid = siteid;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
