package com.atlassian.android.jira.core.common.internal.data.local.datetime

import org.joda.time.DateTime

/**
 * Default implementation of [DateTimeProvider]
 *
 * Returns current date and time using [org.joda.time.DateTime.now] and [System.currentTimeMillis].
 */
public class DefaultDateTimeProvider : DateTimeProvider {

    /**
     * Uses the default time zone, while currentTimeMillis counts UTC epoch milliseconds.
     */
    override public fun now(): DateTime = DateTime.now()
    override public fun currentTimeMillis(): Long = System.currentTimeMillis()
}
