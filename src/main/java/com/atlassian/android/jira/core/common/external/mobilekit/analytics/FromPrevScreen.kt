package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import javax.inject.Qualifier

/**
 * Marks a property used as a property of a [ScreenEvent] transmitted from
 * the previous screen
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FromPrevScreen
