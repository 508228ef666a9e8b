/*
 * Declares the Apollo object type JiraServiceManagementCompletedApproval and registers it as
 * implementing the Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementCompletedApproval {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementCompletedApproval").interfaces(
        listOf(Node.type)).build()
  }
}
