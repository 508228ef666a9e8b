/*
 * Holds Apollo's descriptor for the GraphQL object type JiraServiceManagementApprovalStatus,
 * without interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementApprovalStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementApprovalStatus")
        .build()
  }
}
