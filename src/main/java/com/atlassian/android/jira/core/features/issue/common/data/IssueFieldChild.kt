package com.atlassian.android.jira.core.features.issue.common.data

/**
 * Represents a "child" [IssueField] of another IssueField.
 */
data class IssueFieldChild(val id: String, val value: String)
