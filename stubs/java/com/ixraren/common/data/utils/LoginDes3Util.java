/*
 * Stand-in: the passport reply cipher. Its key is not part of this project, so this stand-in
 * refuses to decode, and its caller (LoginFactory) takes its own error path.
 */
package com.ixraren.common.data.utils;

public final class LoginDes3Util {
	public static String decode(String text) {
		throw new IllegalStateException("passport key is not held by this build");
	}
}
