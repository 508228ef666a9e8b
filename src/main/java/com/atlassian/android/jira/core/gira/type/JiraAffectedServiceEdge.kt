package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An edge in a connection.
 */
class JiraAffectedServiceEdge {
  /**
   * One shared ObjectType, built once with no interfaces listed.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraAffectedServiceEdge").build()
  }
}
