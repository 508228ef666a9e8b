/*
 * Supplies the current instant; currentTimeMillis converts now() to epoch milliseconds.
 */
package com.atlassian.android.jira.core.presentation.utils

import kotlinx.datetime.Instant

interface DateTimeProvider {
    fun now(): Instant

    fun currentTimeMillis(): Long = now().toEpochMilliseconds()
}
