package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An edge in a JiraIssueField connection.
 */
class JiraIssueFieldEdge {
  companion object {
    /**
     * The string must match the schema type name exactly, case included.
     */
    val type: ObjectType = ObjectType.Builder("JiraIssueFieldEdge").build()
  }
}
