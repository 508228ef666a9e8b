/*
 * Exposes one shared Apollo ObjectType descriptor carrying the GraphQL type name JiraEstimate.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraEstimate {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraEstimate").build()
  }
}
