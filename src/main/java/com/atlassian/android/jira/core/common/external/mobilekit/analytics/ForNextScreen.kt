package com.atlassian.android.jira.core.common.external.mobilekit.analytics

/**
 * Marks a property to be transmitted to the next screen as a property of a [ScreenEvent]
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ForNextScreen
