/*
 * Holds Apollo's descriptor for the GraphQL object type JiraPriorityFieldPayload, which implements
 * the Payload interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraPriorityFieldPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraPriorityFieldPayload")
        .interfaces(listOf(Payload.type))
        .build()
  }
}
