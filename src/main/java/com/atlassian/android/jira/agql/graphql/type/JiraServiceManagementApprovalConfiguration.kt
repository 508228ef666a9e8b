/*
 * Holds Apollo's descriptor for the GraphQL object type
 * JiraServiceManagementApprovalConfiguration, which declares no interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementApprovalConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementApprovalConfiguration")
        .build()
  }
}
