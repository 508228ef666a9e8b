/*
 * Holds the Apollo ObjectType descriptor for JiraIssueItemGroupContainerItemEdge, built without
 * any declared interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueItemGroupContainerItemEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueItemGroupContainerItemEdge").build()
  }
}
