/*
 * Issues increasing int ids from one shared atomic counter, starting at 1, so concurrent callers
 * get distinct values until the int wraps.
 */
package com.atlassian.mobilekit.infrastructure.common;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestUtils {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public static int nextId() {
        return NEXT_ID.incrementAndGet();
    }
}
