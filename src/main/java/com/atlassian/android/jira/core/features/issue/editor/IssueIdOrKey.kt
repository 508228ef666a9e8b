package com.atlassian.android.jira.core.features.issue.editor

/**
 * Marks a value as a Jira issue ID or key.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class IssueIdOrKey
