package com.atlassian.android.jira.core.common.external.mobilekit.analytics

/**
 * Marks a property used as a property of a [ScreenEvent] transmitted from
 * the previous screen
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class FromPrevScreen
