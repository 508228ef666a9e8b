/*
 * Describes the GraphQL object type JiraRemoveActiveBackgroundPayload for Apollo and declares that
 * it implements the Payload interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraRemoveActiveBackgroundPayload {
  
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraRemoveActiveBackgroundPayload")
        .interfaces(listOf(Payload.type))
        .build()
  }
}
