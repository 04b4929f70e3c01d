/*
 * Holds six String values on top of BaseModel, each with a getter and setter and a COL_ constant
 * equal to the field name.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class PhoneType extends BaseModel {
		public static final String COL_TNAME = "tname";
		public static final String COL_TID = "tid";
		public static final String COL_PICURL = "picurl";
		public static final String COL_NUM = "num";
		public static final String COL_DES = "des";
		public static final String COL_FID= "fid";
		
		private String tname;
		private String tid;
		private String picurl;
		/**
		 * num is text, not a number. setNum("07") keeps the leading zero, and any numeric use
		 * needs parsing by the caller.
		 */
		private String num;
		private String des;
		private String fid;
		
		public String getDes() {
			return des;
		}
		public String getFid() {
			return fid;
		}
		public String getNum() {
			return num;
		}
		public String getPicurl() {
			return picurl;
		}
		public String getTid() {
			return tid;
		}
		public String getTname() {
			return tname;
		}
		/**
		 * Setters store arguments unchanged, null included, and may be called in any order.
		 */
		public void setDes(String des) {
			this.des = des;
		}
		public void setFid(String fid) {
			this.fid = fid;
		}
		public void setNum(String num) {
			this.num = num;
		}
		public void setPicurl(String picurl) {
			this.picurl = picurl;
		}
		public void setTid(String tid) {
			this.tid = tid;
		}
		public void setTname(String tname) {
			this.tname = tname;
		}
		
		

}
