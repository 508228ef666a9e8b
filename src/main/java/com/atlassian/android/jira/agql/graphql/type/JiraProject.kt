/*
 * Holds Apollo's descriptor for the GraphQL object type JiraProject, which implements Node.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraProject {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraProject")
        .interfaces(listOf(Node.type))
        .build()
  }
}
