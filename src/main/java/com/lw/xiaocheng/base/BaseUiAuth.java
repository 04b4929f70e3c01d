package com.lw.xiaocheng.base;

import android.os.Bundle;

import com.lw.xiaocheng.model.Customer;
import com.lw.xiaocheng.util.RemoteImageHelper;

/**
 * Base of the screens that use the signed-in customer and the shared remote-image loader.
 */
public class BaseUiAuth extends BaseUi {
	// The same object as CustomerStore.getCustomer(); it is filled in place, never replaced.
	public static Customer currentCustomer = Customer.getInstance();

	/**
	 * One image helper is shared by all screens.
	 */
	public static RemoteImageHelper imageHelper = new RemoteImageHelper();

	public Integer screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read in pixels on every onCreate, so it follows the current orientation.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
	}
}
