/*
 * Holds Apollo's descriptor for the GraphQL object type JiraSearchableEntityEdge, without
 * interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraSearchableEntityEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraSearchableEntityEdge")
        .build()
  }
}
