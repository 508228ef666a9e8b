/*
 * Runtime-retained javax.inject qualifier for telling apart injected values of the same type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ParentIssueNoneText
