/*
 * Holds Apollo's descriptor for the GraphQL object type JiraServiceManagementActiveApproval, which
 * implements the Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementActiveApproval {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementActiveApproval")
        .interfaces(listOf(Node.type))
        .build()
  }
}
