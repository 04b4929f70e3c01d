/*
 * Keeps five String values of one record on top of BaseModel, each with a getter and setter and a
 * COL_ constant.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class PraisePlayerList extends BaseModel {
		public static final String COL_STATUS = "status";
		public static final String COL_NICK = "nick";
		public static final String COL_PLAYERID = "playerid";
		/**
		 * COL_PRAISECOUNT holds "praisenum", the name of the praisenum field, so the constant's
		 * name and text differ; match it to the field by its text.
		 */
		public static final String COL_PRAISECOUNT = "praisenum";
		public static final String COL_CUSTOMERID = "customerid";
		
		
		
		private String status;
		private String nick;
		private String playerid;
		/**
		 * praisenum is text, not a number, and reads back null until set.
		 */
		private String praisenum;
		private String customerid;
		
		public String getCustomerid() {
			return customerid;
		}
		public String getNick() {
			return nick;
		}
		public String getPlayerid() {
			return playerid;
		}
		public String getPraisenum() {
			return praisenum;
		}
		public String getStatus() {
			return status;
		}
		public void setCustomerid(String customerid) {
			this.customerid = customerid;
		}
		public void setNick(String nick) {
			this.nick = nick;
		}
		public void setPlayerid(String playerid) {
			this.playerid = playerid;
		}
		public void setPraisenum(String praisenum) {
			this.praisenum = praisenum;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		
		

}
