package com.atlassian.android.jira.core.base.di.qualifier.db

/**
 * Has no arguments, so every use of it is equal.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDb
