/*
 * Declares the "JiraChildIssuesWithinLimit" object type, which is a member of the JiraChildIssues
 * union.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraChildIssuesWithinLimit {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraChildIssuesWithinLimit").build()
  }
}
