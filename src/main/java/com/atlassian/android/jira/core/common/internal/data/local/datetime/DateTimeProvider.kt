package com.atlassian.android.jira.core.common.internal.data.local.datetime

import org.joda.time.DateTime

/**
 * The current date and time, as a source that tests can replace.
 */
interface DateTimeProvider {

    fun now(): DateTime

    /**
     * Milliseconds since the epoch, UTC.
     */
    fun currentTimeMillis(): Long
}
