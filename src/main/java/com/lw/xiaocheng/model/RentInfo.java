/*
 * Holds fifteen String values of one record on top of BaseModel, each with a getter and setter and
 * a COL_ constant whose text equals a field's name. No method computes or checks a value: the
 * object is filled through setters and read through getters.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class RentInfo extends BaseModel {
		public static final String COL_TITLE = "title";
		public static final String COL_DES = "des";
		public static final String COL_TYPE = "type";
		public static final String COL_HAREA = "harea";
		public static final String COL_PICPATHS = "picpaths";
		public static final String COL_PICNAMES = "picnames";
		public static final String COL_CUSTOMERID = "customerid";
		public static final String COL_NICK = "nick";
		public static final String COL_LINKMAN = "linkman";
		/**
		 * COL_LINKTAL holds "linktel", which is the linktel field's name, not "linktal", so pair
		 * it with linktel by its text. COL_TAL is a separate constant for the tal field.
		 */
		public static final String COL_LINKTAL = "linktel";
		public static final String COL_HTYPE = "htype";
		public static final String COL_ID = "id";
		public static final String COL_COMMENTCOUNT = "commentcount";
		public static final String COL_TAL = "tal";
		public static final String COL_MODIFYTIME = "modifytime";
		
		private String title;
		private String des;
		private String type;
		/**
		 * harea is plain text, so a value like "85" must be parsed before any arithmetic. Nothing
		 * here checks its format.
		 */
		private String harea;
		private String picpaths;
		private String picnames;
		private String customerid;
		private String nick;
		private String linkman;
		private String linktel;
		private String htype;
		private String id;
		/**
		 * commentcount is a String. setCommentcount("9") stores "9", and as text "9" orders after
		 * "10", so parse counts before comparing them.
		 */
		private String commentcount;
		private String tal;
		private String modifytime;
		
		/**
		 * Getters run alphabetically and return the stored reference, which is null for any field
		 * never set.
		 */
		public String getCommentcount() {
			return commentcount;
		}
		public String getCustomerid() {
			return customerid;
		}
		public String getDes() {
			return des;
		}
		public String getHarea() {
			return harea;
		}
		public String getHtype() {
			return htype;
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
		public String getNick() {
			return nick;
		}
		public String getPicnames() {
			return picnames;
		}
		public String getPicpaths() {
			return picpaths;
		}
		public String getTal() {
			return tal;
		}
		public String getTitle() {
			return title;
		}
		public String getType() {
			return type;
		}
		/**
		 * Setters accept null and any text, keep it unchanged, and may be called in any order.
		 */
		public void setCommentcount(String commentcount) {
			this.commentcount = commentcount;
		}
		public void setCustomerid(String customerid) {
			this.customerid = customerid;
		}
		public void setDes(String des) {
			this.des = des;
		}
		public void setHarea(String harea) {
			this.harea = harea;
		}
		public void setHtype(String htype) {
			this.htype = htype;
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
		public void setNick(String nick) {
			this.nick = nick;
		}
		public void setPicnames(String picnames) {
			this.picnames = picnames;
		}
		public void setPicpaths(String picpaths) {
			this.picpaths = picpaths;
		}
		public void setTal(String tal) {
			this.tal = tal;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public void setType(String type) {
			this.type = type;
		}
		
}
