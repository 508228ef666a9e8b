package com.atlassian.android.jira.core.base.di.qualifier

import javax.inject.Qualifier

/**
 * Qualifies a provided dependency that ignores NOT_FOUND errors when deleting.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoresDeleteNotFound
