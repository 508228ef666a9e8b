/*
 * Holds the Apollo ObjectType descriptor for JiraIssueItemPanelItem, built without any declared
 * interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueItemPanelItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueItemPanelItem").build()
  }
}
