/*
 * Declares the Apollo object type JiraServiceManagementCompletedApprovalConnection from its name
 * alone, with no interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementCompletedApprovalConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementCompletedApprovalConnection").build()
  }
}
