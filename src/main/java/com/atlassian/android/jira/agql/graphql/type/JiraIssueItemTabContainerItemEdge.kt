/*
 * Holds the Apollo ObjectType descriptor for JiraIssueItemTabContainerItemEdge, built without any
 * declared interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueItemTabContainerItemEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueItemTabContainerItemEdge").build()
  }
}
