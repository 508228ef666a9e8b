/*
 * Runtime-retained scope: bindings marked with it share one instance per scoped component.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class IssueScope
