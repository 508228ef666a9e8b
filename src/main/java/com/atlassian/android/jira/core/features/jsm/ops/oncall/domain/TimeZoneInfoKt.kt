/*
 * Converts a time zone's minute offset to seconds, so 330 gives 19800.
 */
@file:JvmName("TimeZoneInfoKt")

package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

private const val SECONDS_PER_MINUTE = 60

val TimeZoneInfo.offsetInSeconds
    get() = offsetInMinutes * SECONDS_PER_MINUTE
