/*
 * Holds the Apollo ObjectType descriptor for JiraIssueItemFieldItem, built without any declared
 * interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueItemFieldItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueItemFieldItem").build()
  }
}
