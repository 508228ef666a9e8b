/*
 * Describes the GraphQL object type JiraResolution for Apollo and declares that it implements the
 * Node interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraResolution {
  
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraResolution")
        .interfaces(listOf(Node.type))
        .build()
  }
}
