/*
 * Holds seven String values for one record on top of BaseModel, each with a plain getter and
 * setter and a public COL_ constant whose text equals the field's name. Nothing is computed or
 * checked: callers fill it through setters and read it back through getters.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class NewBuildList extends BaseModel {
		public static final String COL_CREATETIME = "createtime";
		public static final String COL_TITLE = "title";
		public static final String COL_PICNAME= "picname";
		public static final String COL_PICURL= "picurl";
		public static final String COL_ADDR= "addr";
		public static final String COL_NAME= "name";
		public static final String COL_ID = "id";
		
		
		/**
		 * Every field starts as null and stays so until its setter runs. Getters hand back
		 * whatever was stored, with no default or trimming.
		 */
		private String createtime;
		private String title;
		private String picname;
		private String picurl;
		private String addr;
		private String name;
		private String id;
		public String getAddr() {
			return addr;
		}
		public String getCreatetime() {
			return createtime;
		}
		public String getId() {
			return id;
		}
		public String getName() {
			return name;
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
		public void setAddr(String addr) {
			this.addr = addr;
		}
		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setName(String name) {
			this.name = name;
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
		
		

}
