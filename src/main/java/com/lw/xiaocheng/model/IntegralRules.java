/*
 * Holds one rule as three strings, action, integralCount and toplimit, with plain getters and
 * setters. Nothing here parses integralCount or toplimit, so any caller that needs numbers must
 * convert them itself.
 */
package com.lw.xiaocheng.model;

public class IntegralRules {
	private String action;
	private String integralCount;
	private String toplimit;
	public String getAction() {
		return action;
	}
	public String getIntegralCount() {
		return integralCount;
	}
	public String getToplimit() {
		return toplimit;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setIntegralCount(String integralCount) {
		this.integralCount = integralCount;
	}
	public void setToplimit(String toplimit) {
		this.toplimit = toplimit;
	}
	
	
}
