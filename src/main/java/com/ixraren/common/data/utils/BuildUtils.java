/*
 * Reports whether UriUtils.Channel equals "230"; a null channel gives false.
 */
package com.ixraren.common.data.utils;

public final class BuildUtils {
    public static boolean isBoxChannel() {
        return "230".equals(UriUtils.Channel);
    }
}
