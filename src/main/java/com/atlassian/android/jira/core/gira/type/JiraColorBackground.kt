/*
 * Describes the GraphQL object type JiraColorBackground to Apollo and records that it implements
 * the JiraBackground interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraColorBackground {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraColorBackground")
          .interfaces(listOf(
            com.atlassian.android.jira.core.gira.type.JiraBackground.type
          ))
          .build()
  }
}
