/*
 * Sealed key for stored issues, here with a variant that wraps a numeric issue id.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

sealed class DbIssueKey {

    data class DbIssueId(val id: Long) : DbIssueKey()
}
