/*
 * Declares the Apollo object type JiraServiceManagementQueue and registers it as implementing the
 * Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementQueue {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementQueue").interfaces(listOf(Node.type)).build()
  }
}
