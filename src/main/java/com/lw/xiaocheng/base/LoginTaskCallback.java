/*
 * Passes login task outcomes to the BaseUi: status 0 with the code and result on success, and
 * status 1 with null on error.
 */
package com.lw.xiaocheng.base;

class LoginTaskCallback extends BaseTask {
	final BaseUi ui;
	
	LoginTaskCallback(BaseUi ui)
	{
		this.ui = ui;
	}
	
	@Override
	public void onSuccess(String result)
	{
		ui.notifyTask(0, this.getCode(), result);
	}
	
 
	@Override
	public void onError(String error)
	{
		ui.notifyTask(1, this.getCode(), null);
	}
}
