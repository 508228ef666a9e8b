/*
 * Input that names a parent issue key; the project-key filter is left out of the request unless it
 * is set.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.Optional

data class JiraIssueSearchChildIssuesInput(
    val parentIssueKey: String,
    val filterByProjectKeys: Optional<List<String>?> = Optional.Absent
)
