/*
 * Merges SetIssueParentTask and GetIssueParentTask into one interface type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

interface IssueParentTaskAccessor: SetIssueParentTask, GetIssueParentTask
