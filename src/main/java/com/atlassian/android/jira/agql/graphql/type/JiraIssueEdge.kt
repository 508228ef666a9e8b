/*
 * Holds the Apollo ObjectType descriptor for JiraIssueEdge, declaring no interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueEdge").build()
  }
}
