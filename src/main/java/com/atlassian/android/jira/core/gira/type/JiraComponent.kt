/*
 * Describes the GraphQL object type JiraComponent to Apollo and records that it implements the
 * Node interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Jira component details
 */
class JiraComponent {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraComponent")
          .interfaces(listOf(
            com.atlassian.android.jira.core.gira.type.Node.type
          ))
          .build()
  }
}
