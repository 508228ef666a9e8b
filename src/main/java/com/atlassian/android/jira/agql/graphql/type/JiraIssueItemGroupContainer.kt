/*
 * Holds the Apollo ObjectType descriptor for JiraIssueItemGroupContainer, built without any
 * declared interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueItemGroupContainer {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueItemGroupContainer").build()
  }
}
