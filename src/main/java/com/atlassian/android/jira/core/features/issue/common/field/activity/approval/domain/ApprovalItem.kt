package com.atlassian.android.jira.core.features.issue.common.field.activity.approval.domain

/**
 * An approval event in an issue's activity, named by its id.
 */
data class ApprovalItem(val id: String)
