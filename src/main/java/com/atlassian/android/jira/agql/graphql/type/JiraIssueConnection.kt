/*
 * Holds the Apollo ObjectType descriptor for JiraIssueConnection, built without any declared
 * interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueConnection").build()
  }
}
