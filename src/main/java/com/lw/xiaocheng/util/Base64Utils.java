/*
 * Base64-encodes the UTF-8 bytes of a string with the Android DEFAULT flags, returning null for
 * null or empty input.
 */
package com.lw.xiaocheng.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {
    public static String encode(String str) {
        String result = null;
        if (str != null && str.length() != 0) {
            try {
                byte[] value = str.getBytes("UTF-8");
                // DEFAULT wraps long output and ends it with a newline, which callers receive as
                // part of the string.
                result = new String(Base64.encode(value, 0, value.length,
                        Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }
}
