/*
 * Declares the Apollo object type JiraServiceManagementUserApproverPrincipal from its name alone,
 * with no interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementUserApproverPrincipal {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementUserApproverPrincipal").build()
  }
}
