package com.atlassian.android.jira.core.base.di.authenticated

import javax.inject.Qualifier

/**
 * Annotate the http url that comes from the authenticated account.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl
