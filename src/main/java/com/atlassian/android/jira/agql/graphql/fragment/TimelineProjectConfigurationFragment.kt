/*
 * Immutable value holding one project's timeline setup: its id, an optional key and name, parent
 * and child item types, and nullable permissions.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class TimelineProjectConfigurationFragment(
  val projectId: String,
  val projectKey: String?,
  val projectName: String?,
  val parentItemTypes: List<ParentItemType>,
  val childItemTypes: List<ChildItemType>,
  val permissions: Permissions?
) {
  /**
   * Pairs a type name with the item type fragment read from the same JSON object.
   */
  data class ChildItemType(
    val __typename: String,
    val timelineItemTypeFragment: TimelineItemTypeFragment
  )

  data class ParentItemType(
    val __typename: String,
    val timelineItemTypeFragment: TimelineItemTypeFragment
  )

  data class Permissions(
    val canCreateIssues: Boolean
  )
}
