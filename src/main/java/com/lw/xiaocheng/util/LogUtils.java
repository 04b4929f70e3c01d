/*
 * Debug logging hook; d ignores its arguments and writes nothing.
 */
package com.lw.xiaocheng.util;

public class LogUtils
{
	public static void d(String tag,String str)
	{
	}

}
