/*
 * Treats a null sequence and a zero-length sequence alike as empty.
 */
package com.atlassian.mobilekit.module.core.utils;

public final class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
