/*
 * Declares the Apollo object type JiraServiceManagementRespondersField as implementing the
 * JiraIssueField, JiraIssueFieldConfiguration and Node interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementRespondersField {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementRespondersField").interfaces(
        listOf(
          JiraIssueField.type,
          JiraIssueFieldConfiguration.type,
          Node.type
        )
      ).build()
  }
}
