/*
 * Holds Apollo's descriptor for the GraphQL object type
 * JiraServiceManagementApproversConfiguration, which declares no interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementApproversConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementApproversConfiguration")
        .build()
  }
}
