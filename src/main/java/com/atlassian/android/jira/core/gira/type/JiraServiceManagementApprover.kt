/*
 * Schema descriptor for the JiraServiceManagementApprover object type, carrying only its name.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementApprover {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementApprover")
        .build()
  }
}
