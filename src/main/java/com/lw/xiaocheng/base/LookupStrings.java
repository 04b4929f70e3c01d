/*
 * The values are read when the class initialises, so SCORE_TYPES needs at least six entries or
 * class initialisation fails.
 */
package com.lw.xiaocheng.base;

import com.lw.xiaocheng.ui.AppConstants;

/**
 * Entries 2 to 5 of AppConstants.SCORE_TYPES.
 */
public final class LookupStrings
{
	public static final String scoreType2 = AppConstants.SCORE_TYPES[2];
	public static final String scoreType3 = AppConstants.SCORE_TYPES[3];
	public static final String scoreType4 = AppConstants.SCORE_TYPES[4];
	public static final String scoreType5 = AppConstants.SCORE_TYPES[5];
}
