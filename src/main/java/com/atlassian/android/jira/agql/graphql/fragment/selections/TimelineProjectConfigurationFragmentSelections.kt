/*
 * Describes a project's timeline setup: its id, key and name, the item types that may be parents
 * or children, and its permissions. Both item type lists reuse TimelineItemTypeFragmentSelections
 * behind a RoadmapItemType type condition. The private lists are declared before __root so they
 * are built first.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.RoadmapItemType
import com.atlassian.android.jira.agql.graphql.type.RoadmapProjectPermissions

object TimelineProjectConfigurationFragmentSelections {
  /**
   * __parentItemTypes and __childItemTypes hold identical content, one list per field. A change to
   * the fields an item type selects belongs in TimelineItemTypeFragmentSelections, so both lists
   * stay alike.
   */
  private val __parentItemTypes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "RoadmapItemType",
          possibleTypes = listOf("RoadmapItemType")
      ).selections(TimelineItemTypeFragmentSelections.__root).build()
  )

  private val __childItemTypes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "RoadmapItemType",
          possibleTypes = listOf("RoadmapItemType")
      ).selections(TimelineItemTypeFragmentSelections.__root).build()
  )

  /**
   * canCreateIssues is non-null, so a present permissions object always answers it, though
   * permissions itself may be null.
   */
  private val __permissions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "canCreateIssues",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * Both item type fields are RoadmapItemType.type.notNull().list().notNull(), read as
   * [RoadmapItemType!]!. Each list is always present, possibly empty, and holds no null entries,
   * unlike the nullable permissions.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "projectId",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "projectKey",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "projectName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "parentItemTypes",
          type = RoadmapItemType.type.notNull().list().notNull()
      ).selections(__parentItemTypes).build(),
      CompiledField.Builder(
          name = "childItemTypes",
          type = RoadmapItemType.type.notNull().list().notNull()
      ).selections(__childItemTypes).build(),
      CompiledField.Builder(
          name = "permissions",
          type = RoadmapProjectPermissions.type
      ).selections(__permissions).build()
  )
}
