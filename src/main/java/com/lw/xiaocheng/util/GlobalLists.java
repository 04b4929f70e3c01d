package com.lw.xiaocheng.util;

import java.util.ArrayList;

/**
 * Phone-search results handed from the search screen to the result screens: firstList holds the
 * phone entries, secondList the phone types.
 */
public final class GlobalLists {
	public static ArrayList firstList = new ArrayList();
	public static ArrayList secondList = new ArrayList();

	/**
	 * Both lists are shared statics, so clearing them keeps one search's results out of the next.
	 */
	public static void clear() {
		firstList.clear();
		secondList.clear();
	}
}
