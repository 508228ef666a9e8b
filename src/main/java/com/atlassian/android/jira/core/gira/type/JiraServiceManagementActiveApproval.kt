/*
 * Schema descriptor for the JiraServiceManagementActiveApproval object type, declared as
 * implementing the Node interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementActiveApproval {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementActiveApproval")
        .interfaces(listOf(Node.type)).build()
  }
}
