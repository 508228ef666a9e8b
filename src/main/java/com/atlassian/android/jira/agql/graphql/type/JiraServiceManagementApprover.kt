/*
 * Holds Apollo's descriptor for the GraphQL object type JiraServiceManagementApprover, without
 * interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementApprover {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementApprover")
        .build()
  }
}
