package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.di

/**
 * Retained at runtime so reflection can read it.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ParentIssueNoneText
