/*
 * Holds Apollo's descriptor for the GraphQL object type
 * JiraServiceManagementApproverPrincipalEdge, which declares no interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementApproverPrincipalEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementApproverPrincipalEdge")
        .build()
  }
}
