package com.atlassian.android.jira.core.features.issue.view.di

import javax.inject.Qualifier

/**
 * Marks the bindings that belong to the view issue screen, such as its own mention service
 * factory.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewIssue
