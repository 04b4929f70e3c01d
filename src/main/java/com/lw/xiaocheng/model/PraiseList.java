/*
 * Holds eleven String values of one record on top of BaseModel, each with a getter and setter and
 * a COL_ constant whose text equals the field's name. Values are stored and returned unchanged.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class PraiseList extends BaseModel {
		public static final String COL_TITLE = "title";
		public static final String COL_CREATETIME = "createtime";
		public static final String COL_PICNAME = "picname";
		public static final String COL_PICURL = "picurl";
		public static final String COL_TYPE = "type";
		public static final String COL_CUSTOMERID = "customerid";
		public static final String COL_NICK = "nick";
		public static final String COL_BIAODI = "biaodi";
		/**
		 * COL_COMMONTNUM is spelled differently from its text. Its value is "commentnum", matching
		 * the commentnum field, so code that pairs a constant with a field must go by the text,
		 * not the constant's name.
		 */
		public static final String COL_COMMONTNUM = "commentnum";
		public static final String COL_ISOVER = "isover";
		public static final String COL_ID = "id";
		
		
		private String title;
		private String createtime;
		private String picname;
		private String picurl;
		private String type;
		private String customerid;
		private String nick;
		private String biaodi;
		/**
		 * commentnum is text. setCommentnum("8") keeps "8", so numeric comparison needs parsing,
		 * since "8" sorts after "10" as a string.
		 */
		private String commentnum;
		/**
		 * isover is a String, not a boolean, so an unset value reads back as null rather than
		 * false.
		 */
		private String isover;
		private String id;
		public String getBiaodi() {
			return biaodi;
		}
		public String getCommentnum() {
			return commentnum;
		}
		public String getCreatetime() {
			return createtime;
		}
		public String getCustomerid() {
			return customerid;
		}
		public String getId() {
			return id;
		}
		public String getIsover() {
			return isover;
		}
		public String getNick() {
			return nick;
		}
		public String getPicname() {
			return picname;
		}
		public String getPicurl() {
			return picurl;
		}
		public String getTitle() {
			return title;
		}
		public String getType() {
			return type;
		}
		/**
		 * Setters take any text or null and store it as given.
		 */
		public void setBiaodi(String biaodi) {
			this.biaodi = biaodi;
		}
		public void setCommentnum(String commentnum) {
			this.commentnum = commentnum;
		}
		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}
		public void setCustomerid(String customerid) {
			this.customerid = customerid;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setIsover(String isover) {
			this.isover = isover;
		}
		public void setNick(String nick) {
			this.nick = nick;
		}
		public void setPicname(String picname) {
			this.picname = picname;
		}
		public void setPicurl(String picurl) {
			this.picurl = picurl;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public void setType(String type) {
			this.type = type;
		}
		
		

}
