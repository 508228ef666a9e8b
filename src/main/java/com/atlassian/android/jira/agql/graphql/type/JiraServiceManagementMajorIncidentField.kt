/*
 * Declares the Apollo object type JiraServiceManagementMajorIncidentField as implementing
 * JiraIssueField, JiraIssueFieldConfiguration, JiraUserIssueFieldConfiguration and Node.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementMajorIncidentField {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementMajorIncidentField").interfaces(
        listOf(
          JiraIssueField.type,
          JiraIssueFieldConfiguration.type,
          JiraUserIssueFieldConfiguration.type,
          Node.type
        )
      ).build()
  }
}
