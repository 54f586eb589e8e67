package com.ixraren.common.data.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Encode and decode in Base64 format.
 */
public final class Base64Util {
	private static final Base64Codec engine = new Base64Engine();

	public static byte[] encode(byte[] data) {
		int len = (data.length + 2) / 3 * 4;
		ByteArrayOutputStream out = new ByteArrayOutputStream(len);
		try {
			engine.encode(data, data.length, out);
		} catch (IOException e) {
			throw new RuntimeException("exception encoding base64 string: " + e);
		}
		return out.toByteArray();
	}

	public static byte[] decode(byte[] data) {
		int len = data.length / 4 * 3;
		ByteArrayOutputStream out = new ByteArrayOutputStream(len);
		try {
			engine.decode(data, data.length, out);
		} catch (IOException e) {
			throw new RuntimeException("exception decoding base64 string: " + e);
		}
		return out.toByteArray();
	}
}
