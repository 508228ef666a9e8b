/*
 * Combines setting and reading the issue id in one interface.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

internal interface IssueIdAccessor : SetIssueId, GetIssueId
