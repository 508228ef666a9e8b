/*
 * Declares the "JiraChildIssues" union, whose members are the exceeding-limit and within-limit
 * object types.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.UnionType

class JiraChildIssues {
  companion object {
    val type: UnionType = UnionType("JiraChildIssues",
        JiraChildIssuesExceedingLimit.type, JiraChildIssuesWithinLimit.type)
  }
}
