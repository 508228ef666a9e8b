/*
 * Schema descriptor for the JiraServiceManagementApprovalStatus object type, carrying only its
 * name.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementApprovalStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementApprovalStatus")
        .build()
  }
}
