/*
 * Holds roadmap item data: the parent id and status may be null, but a present status needs a
 * category with a key.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class RoadmapItemFragment(
  val parentId: Long?,
  val status: Status?
) {
  data class Status(
    val statusCategory: StatusCategory
  )

  data class StatusCategory(
    val key: String
  )
}
