/*
 * Holds the Apollo ObjectType descriptor for JiraIssueFieldEdge, built without any declared
 * interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueFieldEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueFieldEdge").build()
  }
}
