/*
 * Holds Apollo's descriptor for the GraphQL object type JiraResolution, which implements Node.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraResolution {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraResolution")
        .interfaces(listOf(Node.type))
        .build()
  }
}
