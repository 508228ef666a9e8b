/*
 * Holds a list of numeric issue ids under the issueIds property.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

data class IssueIdsRequest(
    val issueIds: List<Long>
)
