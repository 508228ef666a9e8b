package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The connection type for JiraVersion.
 */
class JiraVersionConnection {
  /**
   * The name must match the schema for type conditions to resolve.
   */
  companion object {
    /**
     * The type associated with this object
     */
    val type: ObjectType = ObjectType.Builder(name = "JiraVersionConnection").build()
  }
}
