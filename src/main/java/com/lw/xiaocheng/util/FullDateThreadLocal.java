/*
 * Supplies each thread its own yyyy-MM-dd HH:mm:ss formatter, created on that thread's first get.
 */
package com.lw.xiaocheng.util;

import java.text.SimpleDateFormat;

class FullDateThreadLocal extends ThreadLocal<SimpleDateFormat> {
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected SimpleDateFormat initialValue() {
        return createFormat();
    }
}
