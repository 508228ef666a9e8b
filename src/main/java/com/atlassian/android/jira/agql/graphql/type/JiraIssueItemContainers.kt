/*
 * Holds the Apollo ObjectType descriptor for JiraIssueItemContainers, built without any declared
 * interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueItemContainers {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueItemContainers").build()
  }
}
