/*
 * Stand-in: the "way" server's 3DES cipher. Its ten keys are not part of this project, so this
 * stand-in can neither encode nor decode; it refuses, and its caller (WayHepler) takes its own
 * exception path.
 */
package com.ixraren.common.data.utils;

public final class ThreeDESUtil {
	public static String Encode(String text, int keyIndex) {
		throw new IllegalStateException("3DES key " + keyIndex + " is not held by this build");
	}

	public static String Decode(String text, int keyIndex) {
		throw new IllegalStateException("3DES key " + keyIndex + " is not held by this build");
	}
}
