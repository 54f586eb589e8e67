package com.ixraren.common.data.utils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Notices that a local list changed (301 history, 302 chase, 303 favourites), kept until read.
 */
public final class DataReloadUtil {
	private static final Set<Integer> messages = new LinkedHashSet<Integer>();

	public static synchronized void addMessage(int code) {
		messages.add(code);
	}
}
