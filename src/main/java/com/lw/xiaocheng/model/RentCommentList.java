/*
 * Carries six String values of one record on top of BaseModel, each behind a getter and setter,
 * and a COL_ constant per field whose text equals the field's name.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class RentCommentList extends BaseModel {
		/**
		 * Constants and fields are declared in the same order, nick first, while getters and
		 * setters run alphabetically.
		 */
		public static final String COL_NICK = "nick";
		public static final String COL_CONTENT = "content";
		public static final String COL_CUSTOMERID = "customerid";
		public static final String COL_COMMENTID = "commentid";
		public static final String COL_INFOID = "infoid";
		public static final String COL_MODIFYTIME = "modifytime";
		
		private String nick;
		private String content;
		private String customerid;
		private String commentid;
		private String infoid;
		private String modifytime;
		
		public String getCommentid() {
			return commentid;
		}
		public String getContent() {
			return content;
		}
		public String getCustomerid() {
			return customerid;
		}
		public String getInfoid() {
			return infoid;
		}
		public String getModifytime() {
			return modifytime;
		}
		public String getNick() {
			return nick;
		}
		/**
		 * Setters store the argument unchanged, null included, and none depends on another being
		 * called first.
		 */
		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setCustomerid(String customerid) {
			this.customerid = customerid;
		}
		public void setInfoid(String infoid) {
			this.infoid = infoid;
		}
		public void setModifytime(String modifytime) {
			this.modifytime = modifytime;
		}
		public void setNick(String nick) {
			this.nick = nick;
		}

}
