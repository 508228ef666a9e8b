/*
 * Holds the Apollo ObjectType descriptor for JiraIssueFieldConnection, built without any declared
 * interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueFieldConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueFieldConnection").build()
  }
}
