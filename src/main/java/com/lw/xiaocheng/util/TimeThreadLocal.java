/*
 * Gives each thread its own HH:mm formatter, made lazily on that thread's first get.
 */
package com.lw.xiaocheng.util;

import java.text.SimpleDateFormat;

class TimeThreadLocal extends ThreadLocal<SimpleDateFormat> {
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("HH:mm");
    }

    @Override
    protected SimpleDateFormat initialValue() {
        return createFormat();
    }
}
