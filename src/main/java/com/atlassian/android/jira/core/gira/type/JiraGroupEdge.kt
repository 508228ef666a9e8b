package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An edge in a JiraGroup connection.
 */
class JiraGroupEdge {
  companion object {
    /**
     * The string must match the schema type name exactly, case included.
     */
    val type: ObjectType = ObjectType.Builder("JiraGroupEdge").build()
  }
}
