package com.atlassian.android.jira.core.common.internal.presentation.message.error

/**
 * Marker annotation for methods covered by the error handling process.
 */
annotation class Process
