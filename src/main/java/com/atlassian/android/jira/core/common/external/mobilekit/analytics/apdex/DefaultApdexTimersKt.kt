/*
 * Attribute key for the slice timed from the last markSlice to stop.
 */
@file:JvmName("DefaultApdexTimersKt")

package com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex

internal const val LAST_SLICE_NAME = "LAST_SLICE"
