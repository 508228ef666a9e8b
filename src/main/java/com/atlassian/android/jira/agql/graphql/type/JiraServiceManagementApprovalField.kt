/*
 * Holds Apollo's descriptor for the GraphQL object type JiraServiceManagementApprovalField, which
 * implements JiraIssueField, JiraIssueFieldConfiguration, JiraUserIssueFieldConfiguration and
 * Node.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementApprovalField {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementApprovalField")
        .interfaces(listOf(JiraIssueField.type, JiraIssueFieldConfiguration.type,
            JiraUserIssueFieldConfiguration.type, Node.type))
        .build()
  }
}
