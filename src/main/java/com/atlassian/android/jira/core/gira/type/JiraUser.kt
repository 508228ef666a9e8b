package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraUser {
  /**
   * This type declares no interfaces, only its schema name.
   */
  companion object {
    /**
     * The type associated with this object
     */
    val type: ObjectType = ObjectType.Builder(name = "JiraUser").build()
  }
}
