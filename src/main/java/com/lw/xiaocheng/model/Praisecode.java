/*
 * Holds seven String values on top of BaseModel, each with a getter and setter and a COL_ constant
 * whose text equals the field's name. The class is Serializable, so instances can go through Java
 * object streams.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

import java.io.Serializable;

public class Praisecode extends BaseModel implements Serializable{
	/**
	 * The fixed serialVersionUID of 1L stops Java from deriving one from the class shape, so
	 * adding a field leaves earlier serialized instances readable. Changing the number makes them
	 * fail to load.
	 */
	private static final long serialVersionUID = 1L;
	public static final String COL_CUSTOMERID = "customerid";
	public static final String COL_PRAISEID = "praiseid";
	public static final String COL_CODE = "code";
	public static final String COL_STATUS = "status";
	public static final String COL_CONSUMETIME = "consumetime";
	public static final String COL_GCODETIME = "gcodetime";
	public static final String COL_SITEID = "siteid";
	
	private String customerid;
	private String praiseid;
	private String code;
	/**
	 * status is free text; no setter limits which values it takes.
	 */
	private String status;
	private String consumetime;
	private String gcodetime;
	private String siteid;
	
	public String getCode() {
		return code;
	}
	public String getConsumetime() {
		return consumetime;
	}
	public String getCustomerid() {
		return customerid;
	}
	public String getGcodetime() {
		return gcodetime;
	}
	public String getPraiseid() {
		return praiseid;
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
	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public void setGcodetime(String gcodetime) {
		this.gcodetime = gcodetime;
	}
	public void setPraiseid(String praiseid) {
		this.praiseid = praiseid;
	}
	public void setSiteid(String siteid) {
		this.siteid = siteid;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	

}
