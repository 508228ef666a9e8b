package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A version that can be tracked and assigned to issues.
 */
class JiraVersion {
  /**
   * The three interfaces listed here let fragments on any of them apply to versions.
   */
  companion object {
    /**
     * The type associated with this object
     */
    val type: ObjectType = ObjectType.Builder(name = "JiraVersion").interfaces(listOf(
        JiraScenarioVersionLike.type,
      JiraSelectableValue.type,
      Node.type
      )).build()
  }
}
