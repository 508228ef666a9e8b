/*
 * Holds the Apollo ObjectType descriptor for JiraIssueItemGroupContainerItemConnection, which is
 * built without any declared interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueItemGroupContainerItemConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueItemGroupContainerItemConnection").build()
  }
}
