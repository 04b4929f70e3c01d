/*
 * Gives each thread its own MM-dd formatter, used for same-day checks, made on first get.
 */
package com.lw.xiaocheng.util;

import java.text.SimpleDateFormat;

class ShortDateThreadLocal extends ThreadLocal<SimpleDateFormat> {
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("MM-dd");
    }

    @Override
    protected SimpleDateFormat initialValue() {
        return createFormat();
    }
}
