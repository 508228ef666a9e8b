/*
 * Holds the Apollo ObjectType descriptor for JiraIssueItemContainerItemConnection, built without
 * any declared interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueItemContainerItemConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueItemContainerItemConnection").build()
  }
}
