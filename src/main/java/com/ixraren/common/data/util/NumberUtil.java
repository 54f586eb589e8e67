package com.ixraren.common.data.util;

import java.util.regex.Pattern;

public final class NumberUtil {

	public final static boolean isNumeric(String value) {
		boolean res = false;
		try {
			res = Pattern.compile("[0-9]*").matcher(value).matches();
		} catch (Exception e) {
		}
		return res;
	}

	public final static int parseIntOrZero(String value) {
		int intVal = 0;
		try {
			intVal = Integer.parseInt(value);
		} catch (Exception ignored) {
		}
		return intVal;
	}

}
