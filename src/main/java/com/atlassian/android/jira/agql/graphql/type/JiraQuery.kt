/*
 * Holds Apollo's descriptor for the GraphQL object type JiraQuery, without interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraQuery {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraQuery")
        .build()
  }
}
