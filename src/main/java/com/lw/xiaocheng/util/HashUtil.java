package com.lw.xiaocheng.util;

import java.security.MessageDigest;

/**
 * Image-cache keys: the MD5 hex of the text, used as a file name. Null hashes as "null".
 */
public final class HashUtil {
	public static String hash(String s) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// The result is always 32 lowercase hex characters, so it makes a usable file name for
			// any input.
			return AesEncryptor.bytesToHex(md.digest(String.valueOf(s).getBytes("UTF-8")));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
