package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraTabLayout {
  /**
   * Only the GraphQL name is registered, with no interfaces.
   */
  companion object {
    /**
     * The type associated with this object
     */
    val type: ObjectType = ObjectType.Builder(name = "JiraTabLayout").build()
  }
}
