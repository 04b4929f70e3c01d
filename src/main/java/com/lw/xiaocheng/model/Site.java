package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

/**
 * A site from /Site/getSiteList. SiteListUi reads the fields by name through JsonUtils.toMapList.
 */
public class Site extends BaseModel {
	/**
	 * There are no getters. The fields are set only by name, and they must match the reply keys,
	 * camel case included.
	 */
	private String siteId;
	private String siteName;
	private String serverUrl;
	private String areaId;
}
