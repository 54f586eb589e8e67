package com.ixraren.common.data.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 *MD5计算工具类
 *
 */
public final class Md5Util {

	/**
	 * 对传入的字符串做MD5运算
	 * @param str
	 * 要做运算的字符串
	 * @return
	 * 运算结果
	 */
	public final static String md5(String str) {
		String md5Str = null;
		if (!TextUtils.isEmpty(str)) {
			try {
				md5Str = md5Hex(str.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
			}
		}
		return md5Str;

	}

	private static String md5Hex(byte[] bytes) {
		String md5String = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			StringBuffer md5 = new StringBuffer();
			md.update(bytes);
			byte[] dg = md.digest();
			for (int i = 0; i < dg.length; i++) {
				int key = dg[i] & 0x7f;
				if (dg[i] < 0) {
					key += 0x80;
				}
				md5.append((key < 16 ? "0" : "") + Integer.toHexString(key).toLowerCase());
			}
			md5String = md5.toString();
		} catch (NoSuchAlgorithmException e) {
		}
		return md5String;
	}

}
