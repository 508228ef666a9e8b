/*
 * Holds the Apollo ObjectType descriptor for JiraIssueItemContainer, built without any declared
 * interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueItemContainer {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueItemContainer").build()
  }
}
