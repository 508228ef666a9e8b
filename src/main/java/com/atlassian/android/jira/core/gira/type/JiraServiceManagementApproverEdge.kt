/*
 * Schema descriptor for the JiraServiceManagementApproverEdge object type, carrying only its name.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementApproverEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementApproverEdge")
        .build()
  }
}
