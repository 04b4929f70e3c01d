package com.lw.xiaocheng.list;

/**
 * Notifies about touch events
 */
public interface TouchStateListener {

	/**
	 * Touch is started to the image
	 */
	void onTouchStart();

	/**
	 * Touch is finished
	 */
	void onTouchEnd();

}
