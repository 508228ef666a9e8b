/*
 * Exposes one shared Apollo ObjectType descriptor carrying the GraphQL type name JiraFlag.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraFlag {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraFlag").build()
  }
}
