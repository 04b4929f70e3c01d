/*
 * Encrypts UTF-8 text with AES under a fixed built-in key, and writes bytes as lowercase hex;
 * HashUtil also uses the hex helper.
 */
package com.lw.xiaocheng.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request encoding shared with the server: AES/ECB/PKCS5Padding over the UTF-8 bytes.
 */
public class AesEncryptor {
	private static final String KEY = "XiaoChengAesKey1";

	public byte[] encrypt(String plain) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("US-ASCII"), "AES"));
		return cipher.doFinal(plain.getBytes("UTF-8"));
	}

	public static String bytesToHex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			// The & 0xff turns byte -1 into 255, written as "ff". Every byte gives exactly two
			// digits.
			sb.append(String.format("%02x", x & 0xff));
		}
		return sb.toString();
	}
}
