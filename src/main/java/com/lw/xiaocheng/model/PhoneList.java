/*
 * Stores seven String values of one record on top of BaseModel, with a getter and setter per field
 * and a COL_ constant whose text equals each field's name.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class PhoneList extends BaseModel {
		public static final String COL_TITLE = "title";
		public static final String COL_CONTENT = "content";
		public static final String COL_ADDRESS = "address";
		public static final String COL_PRAISE= "praise";
		public static final String COL_LINKTEL= "linktel";
		public static final String COL_CALLTIME= "calltime";
		public static final String COL_ID= "id";
		
		
		private String title;
		private String content;
		private String address;
		/**
		 * praise is held as a String. setPraise("5") keeps "5" as text, so counting or sorting by
		 * it needs parsing, since "10" compares below "5" as a string.
		 */
		private String praise;
		private String linktel;
		private String calltime;
		private String id;
		public String getAddress() {
			return address;
		}
		public String getCalltime() {
			return calltime;
		}
		public String getContent() {
			return content;
		}
		public String getId() {
			return id;
		}
		public String getLinktel() {
			return linktel;
		}
		public String getPraise() {
			return praise;
		}
		public String getTitle() {
			return title;
		}
		/**
		 * No setter validates its argument; null or empty text is stored as given.
		 */
		public void setAddress(String address) {
			this.address = address;
		}
		public void setCalltime(String calltime) {
			this.calltime = calltime;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setLinktel(String linktel) {
			this.linktel = linktel;
		}
		public void setPraise(String praise) {
			this.praise = praise;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		
}
