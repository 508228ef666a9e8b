/*
 * Holds the Apollo ObjectType descriptor for JiraGroupEdge, declaring no interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraGroupEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraGroupEdge").build()
  }
}
