package com.atlassian.android.jira.core.common.internal.util

/**
 * Removes final specification from the annotated class.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class OpenForTesting
