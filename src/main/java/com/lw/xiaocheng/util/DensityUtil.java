/*
 * Converts dp to pixels, rounding half up: 3dp at density 1.5 gives 5.
 */
package com.lw.xiaocheng.util;

import android.content.Context;

public final class DensityUtil {
	public static int dpToPx(Context c, float dp) {
		return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
	}
}
