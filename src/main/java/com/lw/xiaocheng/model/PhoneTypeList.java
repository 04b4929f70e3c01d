/*
 * Keeps five String values on top of BaseModel, each behind a getter and setter, with a COL_
 * constant per field whose text equals that field's name.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class PhoneTypeList extends BaseModel {
		public static final String COL_TID = "tid";
		public static final String COL_TNAME = "tname";
		public static final String COL_DES = "des";
		public static final String COL_NUM = "num";
		public static final String COL_LETTER = "letter";
		
		
		/**
		 * Fields start null. letter, like num, is plain text with no length check, so
		 * setLetter("ab") is stored as is.
		 */
		private String letter;
		private String des;
		private String num;
		private String tid;
		private String tname;
		public String getDes() {
			return des;
		}
		public String getLetter() {
			return letter;
		}
		public String getNum() {
			return num;
		}
		public String getTid() {
			return tid;
		}
		public String getTname() {
			return tname;
		}
		public void setDes(String des) {
			this.des = des;
		}
		public void setLetter(String letter) {
			this.letter = letter;
		}
		public void setNum(String num) {
			this.num = num;
		}
		public void setTid(String tid) {
			this.tid = tid;
		}
		public void setTname(String tname) {
			this.tname = tname;
		}
		

}
