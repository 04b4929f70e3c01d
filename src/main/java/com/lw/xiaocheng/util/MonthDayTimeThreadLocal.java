/*
 * Gives each thread its own MM-dd HH:mm formatter, made on that thread's first get.
 */
package com.lw.xiaocheng.util;

import java.text.SimpleDateFormat;

class MonthDayTimeThreadLocal extends ThreadLocal<SimpleDateFormat> {
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("MM-dd HH:mm");
    }

    @Override
    protected SimpleDateFormat initialValue() {
        return createFormat();
    }
}
