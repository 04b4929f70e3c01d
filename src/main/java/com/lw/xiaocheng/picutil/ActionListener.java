package com.lw.xiaocheng.picutil;

/**
 * 无参数的动作回调
 */
public interface ActionListener {

	/**
	 * Used by ClipView for its one-shot draw-complete callback.
	 */
	void onAction();
}
