/*
 * Returns t unchanged, or throws NullPointerException with String.valueOf(msg) as its message when
 * t is null.
 */
package com.atlassian.mobilekit.infrastructure.common;

public class StateUtils {
    public static <T> T checkNotNull(T t, Object msg) {
        if (t == null) {
            throw new NullPointerException(String.valueOf(msg));
        }
        return t;
    }
}
