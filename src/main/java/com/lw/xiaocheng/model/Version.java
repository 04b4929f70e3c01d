package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

/**
 * The latest app version from /Version/checkVersion17.
 */
public class Version extends BaseModel {
	/**
	 * Held as text, like every field that ResponseParser fills.
	 */
	private String code;
	private String name;
	private String description;
	private String apkpath;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getApkpath() {
		return apkpath;
	}
}
