package com.atlassian.android.jira.core.base.di.qualifier.board

/**
 * Carries one Type; uses with different values are unequal annotations.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class BoardSource(val value: Type)
