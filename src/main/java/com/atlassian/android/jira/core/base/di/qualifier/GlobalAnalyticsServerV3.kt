/*
 * Qualifier annotation marking a dependency binding, kept at runtime.
 */
package com.atlassian.android.jira.core.base.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GlobalAnalyticsServerV3
