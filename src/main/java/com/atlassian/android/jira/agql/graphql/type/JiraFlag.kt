/*
 * Holds the shared Apollo ObjectType descriptor for the GraphQL type JiraFlag.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraFlag {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraFlag").build()
  }
}
