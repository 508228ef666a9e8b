/*
 * Holds the Apollo ObjectType descriptor for JiraIssueItemTabContainerItemConnection, built
 * without any declared interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueItemTabContainerItemConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueItemTabContainerItemConnection").build()
  }
}
