/*
 * Search input whose four fields all default to Optional.Absent, so a caller sets only the ones it
 * needs, such as jql or filterId.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.Optional

data class JiraIssueSearchInput(
    val jql: Optional<String?> = Optional.Absent,
    val filterId: Optional<String?> = Optional.Absent,
    val customInput: Optional<JiraIssueSearchCustomInput?> = Optional.Absent,
    val childIssuesInput: Optional<JiraIssueSearchChildIssuesInput?> = Optional.Absent
)
