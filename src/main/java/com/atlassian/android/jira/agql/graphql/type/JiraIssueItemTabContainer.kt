/*
 * Holds the Apollo ObjectType descriptor for JiraIssueItemTabContainer, built without any declared
 * interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueItemTabContainer {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueItemTabContainer").build()
  }
}
