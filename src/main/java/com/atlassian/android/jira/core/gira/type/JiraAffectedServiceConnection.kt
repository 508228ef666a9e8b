package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A connection to a list of items.
 */
class JiraAffectedServiceConnection {
  /**
   * One shared ObjectType, built once with no interfaces listed.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraAffectedServiceConnection").build()
  }
}
