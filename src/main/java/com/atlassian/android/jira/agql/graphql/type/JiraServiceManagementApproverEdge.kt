/*
 * Holds Apollo's descriptor for the GraphQL object type JiraServiceManagementApproverEdge, without
 * interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementApproverEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementApproverEdge")
        .build()
  }
}
