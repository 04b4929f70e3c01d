/*
 * Holds ten String values of one record on top of BaseModel, each with a getter and setter, plus a
 * COL_ constant per field whose text equals the field's name. No method derives or checks
 * anything, so the object is filled and read back as plain text.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class PersonalInfo extends BaseModel {
		public static final String COL_ID = "id";
		public static final String COL_NAME = "name";
		public static final String COL_DES = "des";
		public static final String COL_CUSTOMERID = "customerid";
		public static final String COL_MODIFYTIME = "modifytime";
		public static final String COL_SITEID = "siteid";
		public static final String COL_ADDRESS = "address";
		public static final String COL_LINKMAN = "linkman";
		public static final String COL_LINKTEL= "linktel";
		public static final String COL_COMMENTCOUNT= "commentcount";
		
		
		private String id;
		private String name;
		private String des;
		private String customerid;
		private String modifytime;
		private String siteid;
		private String address;
		private String linkman;
		private String linktel;
		/**
		 * commentcount is kept as text like the rest. setCommentcount("12") stores "12", and a
		 * caller that compares counts must parse first, because as strings "12" orders before "9".
		 */
		private String commentcount;
		
		/**
		 * Getters are listed alphabetically and return the stored reference, which is null for any
		 * field whose setter was never called.
		 */
		public String getAddress() {
			return address;
		}
		public String getCommentcount() {
			return commentcount;
		}
		public String getCustomerid() {
			return customerid;
		}
		public String getDes() {
			return des;
		}
		public String getId() {
			return id;
		}
		public String getLinkman() {
			return linkman;
		}
		public String getLinktel() {
			return linktel;
		}
		public String getModifytime() {
			return modifytime;
		}
		public String getName() {
			return name;
		}
		public String getSiteid() {
			return siteid;
		}
		/**
		 * Setters accept null and any text, with no length or format check.
		 */
		public void setAddress(String address) {
			this.address = address;
		}
		public void setCommentcount(String commentcount) {
			this.commentcount = commentcount;
		}
		public void setCustomerid(String customerid) {
			this.customerid = customerid;
		}
		public void setDes(String des) {
			this.des = des;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setLinkman(String linkman) {
			this.linkman = linkman;
		}
		public void setLinktel(String linktel) {
			this.linktel = linktel;
		}
		public void setModifytime(String modifytime) {
			this.modifytime = modifytime;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setSiteid(String siteid) {
			this.siteid = siteid;
		}
		

}
