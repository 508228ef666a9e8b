/*
 * Declares the Apollo object type JiraServiceManagementResponderConnection from its name alone,
 * with no interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementResponderConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementResponderConnection").build()
  }
}
