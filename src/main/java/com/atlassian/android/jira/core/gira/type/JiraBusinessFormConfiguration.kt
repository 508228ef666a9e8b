/*
 * Describes the GraphQL object type JiraBusinessFormConfiguration to Apollo and records that it
 * implements the Node interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraBusinessFormConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraBusinessFormConfiguration")
          .interfaces(listOf(
            com.atlassian.android.jira.core.gira.type.Node.type
          ))
          .build()
  }
}
