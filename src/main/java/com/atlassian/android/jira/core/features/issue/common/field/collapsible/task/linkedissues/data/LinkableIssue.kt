/*
 * Carries the summary, key and optional type icon of an issue offered for linking.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

data class LinkableIssue(val summary: String, val issueKey: String, val issueTypeIcon: String?)
