package com.atlassian.android.jira.core.base.di.qualifier

import javax.inject.Qualifier

/**
 * Qualifies context pointing to the JIRA Mobile stylings
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME) annotation class DefaultAppTheme
