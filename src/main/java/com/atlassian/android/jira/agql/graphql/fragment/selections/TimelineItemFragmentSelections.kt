/*
 * Describes a timeline item: identity, parent, summary, start and due dates, colour, project,
 * sprints, item type and status. The item type reuses TimelineItemTypeFragmentSelections through a
 * type condition. Status and its category are spelled out in private lists declared ahead of
 * __root, so they already exist when __root is built.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.Date
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.RoadmapItemStatus
import com.atlassian.android.jira.agql.graphql.type.RoadmapItemStatusCategory
import com.atlassian.android.jira.agql.graphql.type.RoadmapItemType
import com.atlassian.android.jira.agql.graphql.type.RoadmapPaletteColor

object TimelineItemFragmentSelections {
  /**
   * itemType carries __typename so the RoadmapItemType fragment can be matched. As that is the
   * only possible type, and itemType is non-null, the shared item type fields are taken for every
   * item.
   */
  private val __itemType: List<CompiledSelection> = listOf(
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
   * Within a status category, id and key are non-null while the display name may be null.
   */
  private val __statusCategory: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build()
  )

  /**
   * A status id is non-null, but the status itself and its statusCategory are nullable fields. A
   * reader can therefore meet an item with no status, or a status with no category.
   */
  private val __status: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "statusCategory",
          type = RoadmapItemStatusCategory.type
      ).selections(__statusCategory).build()
  )

  /**
   * sprintIds is GraphQLID.type.notNull().list(), read inside out as [ID!]: the list may be null,
   * but any entry it holds is a non-null ID. id, key, projectId and itemType are the non-null
   * fields. startDate and dueDate use the Date scalar, not the DateTime that sprints use.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "parentId",
          type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
          name = "summary",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "startDate",
          type = Date.type
      ).build(),
      CompiledField.Builder(
          name = "dueDate",
          type = Date.type
      ).build(),
      CompiledField.Builder(
          name = "color",
          type = RoadmapPaletteColor.type
      ).build(),
      CompiledField.Builder(
          name = "projectId",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "sprintIds",
          type = GraphQLID.type.notNull().list()
      ).build(),
      CompiledField.Builder(
          name = "itemType",
          type = RoadmapItemType.type.notNull()
      ).selections(__itemType).build(),
      CompiledField.Builder(
          name = "status",
          type = RoadmapItemStatus.type
      ).selections(__status).build()
  )
}
