/*
 * Qualifier kept at runtime that marks a separately bound injected value.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class VersionName
