package com.ixraren.common.data.utils;

/**
 * Hex text to characters, two hex digits a character.
 */
public final class Hex {
	public static String hexToString(String hex) {
		StringBuilder sb = new StringBuilder(hex.length() / 2);
		for (int i = 0; i + 1 < hex.length(); i += 2) {
			sb.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
		}
		return sb.toString();
	}
}
