/*
 * Holds one module entry as seventeen strings with getters and setters, extending BaseModel. A
 * single instance can carry post data, such as title, content, counts and pictures, next to module
 * header data, such as totalnum, todaynum, moduleinfo, nowtime and modulename. Each of the
 * seventeen COL_ constants has a value equal to one field's name. Even so, three constant names
 * point to a different word from their value: MODULE_TYPE is "module", PICURL is "picpaths" and
 * COMMONTNUM is "commentnum". Every field is text and starts as null.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class ModuleList extends BaseModel {
	public static final String COL_CONTENT = "content";
	public static final String COL_CREATETIME = "createtime";
	public static final String COL_ID = "id";
	/**
	 * COL_MODULE_TYPE has the value "module", which matches the field module, not a field named
	 * type.
	 */
	public static final String COL_MODULE_TYPE = "module";
	public static final String COL_NICK = "nick";
	public static final String COL_TITLE = "title";
	public static final String COL_CUSTOMERID="customerid";
	public static final String COL_PRAISENUM = "praisenum";
	public static final String COL_COMMONTNUM = "commentnum";
	public static final String COL_PICNAME = "picname";
	/**
	 * COL_PICURL has the value "picpaths", which backs the picpaths field. This class has no
	 * picurl field, unlike ModuleHeaderList.
	 */
	public static final String COL_PICURL = "picpaths";
	/**
	 * These five keys repeat the header keys of ModuleHeaderList, so one instance can carry both
	 * sets of data.
	 */
	public static final String COL_TOTALNUM = "totalnum";
	public static final String COL_TODAYNUM = "todaynum";
	public static final String COL_MODULEINFO = "moduleinfo";
	public static final String COL_NOWTIME="nowtime";
	public static final String COL_MODULENAME = "modulename";
	/**
	 * logourl is a separate value from picpaths and picname. Setting one leaves the others
	 * unchanged.
	 */
	public static final String COL_LOGOURL = "logourl";

	private String content;
	private String createtime;
	private String id;
	private String module;
	private String nick;
	private String title;
	private String customerid;
	private String praisenum;
	private String commentnum;
	private String todaynum;
	private String totalnum;
	private String moduleinfo;
	private String nowtime;
	private String picname;
	/**
	 * picpaths holds one string. This class does no splitting, so any list packed into it has to
	 * be unpacked by the caller.
	 */
	private String picpaths;
	private String modulename;
	private String logourl;

	public String getCommentnum() {
		return commentnum;
	}

	public String getContent() {
		return content;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getId() {
		return id;
	}

	public String getLogourl() {
		return logourl;
	}

	public String getModule() {
		return module;
	}

	/**
	 * Bean introspection reads this getter as the property "moduleName", not as the key
	 * "modulename".
	 */
	public String getModuleName() {
		return modulename;
	}

	public String getModuleinfo() {
		return moduleinfo;
	}

	public String getNick() {
		return nick;
	}

	public String getNowtime() {
		return nowtime;
	}
	public String getPicname() {
		return picname;
	}
	public String getPicpaths() {
		return picpaths;
	}
	/**
	 * praisenum and commentnum are strings. Changing either one means parsing it, adjusting the
	 * number and storing the text again.
	 */
	public String getPraisenum() {
		return praisenum;
	}
	public String getTitle() {
		return title;
	}

	public String getTodayNum() {
		return todaynum;
	}

	public String getTotalNum() {
		return totalnum;
	}

	/**
	 * customerid is stored as given, with no check against any other record.
	 */
	public String getCustomerid(){
		return customerid;
	}
	public void setCommentnum(String commentnum) {
		this.commentnum = commentnum;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLogourl(String logourl) {
		this.logourl = logourl;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public void setModuleName(String modulename) {
		this.modulename = modulename;
	}

	public void setModuleinfo(String moduleinfo) {
		this.moduleinfo = moduleinfo;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setNowtime(String nowtime) {
		this.nowtime = nowtime;
	}
	public void setPicname(String picname) {
		this.picname = picname;
	}
	public void setPicpaths(String picpaths) {
		this.picpaths = picpaths;
	}
	public void setPraisenum(String praisenum) {
		this.praisenum = praisenum;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public void setTodayNum(String todaynum) {
		this.todaynum = todaynum;
	}

	/**
	 * This setter is the only way to write totalnum, and its name does not match getTotalNum.
	 */
	public void setTotlaNum(String totalnum) {
		this.totalnum = totalnum;
	}
	
	public void setCustomerid(String customerid){
		this.customerid=customerid;
	}
}
