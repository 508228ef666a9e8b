/*
 * Wraps the optional software search input, which is left out of the request while Absent.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.Optional

data class JiraIssueSearchCustomInput(
    val jiraSoftwareInput: Optional<JiraSoftwareIssueSearchCustomInput?> = Optional.Absent
)
