/*
 * Describes the GraphQL object type JiraProject for Apollo and declares that it implements the
 * Node interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraProject {
  
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraProject")
        .interfaces(listOf(Node.type))
        .build()
  }
}
