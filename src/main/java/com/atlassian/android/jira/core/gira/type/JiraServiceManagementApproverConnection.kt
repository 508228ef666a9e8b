/*
 * Schema descriptor for the JiraServiceManagementApproverConnection object type, with no
 * interfaces declared.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementApproverConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementApproverConnection")
        .build()
  }
}
