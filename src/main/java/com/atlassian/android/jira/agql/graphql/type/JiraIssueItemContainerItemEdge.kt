/*
 * Holds the Apollo ObjectType descriptor for JiraIssueItemContainerItemEdge, built without any
 * declared interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueItemContainerItemEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueItemContainerItemEdge").build()
  }
}
