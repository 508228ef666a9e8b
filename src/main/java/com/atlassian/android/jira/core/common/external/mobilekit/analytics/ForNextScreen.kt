package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import javax.inject.Qualifier

/**
 * Marks a property to be transmitted to the next screen as a property of a [ScreenEvent]
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForNextScreen
