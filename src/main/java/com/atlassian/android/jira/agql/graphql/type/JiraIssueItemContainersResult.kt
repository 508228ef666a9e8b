/*
 * Describes a union whose value is either JiraIssueItemContainers or QueryError, so a result may
 * be an error object.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.UnionType

class JiraIssueItemContainersResult {
  companion object {
    val type: UnionType = UnionType("JiraIssueItemContainersResult",
        JiraIssueItemContainers.type, QueryError.type
        )
  }
}
