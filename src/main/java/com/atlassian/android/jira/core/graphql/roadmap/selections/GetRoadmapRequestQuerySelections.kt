/*
 * Describes the fields a roadmap request asks for as a tree of compiled selections: mobile, then
 * roadmap for one board, then its location, issue types, issues and roadmap items. Each private
 * list is the selection set of one object field and is attached to its parent field through
 * selections(). __root is the only public entry. The boardId argument is bound to a query variable
 * rather than a literal, so one tree serves every board. Roadmap items reuse the shared
 * RoadmapItem fragment selections instead of listing their fields here.
 */
package com.atlassian.android.jira.core.graphql.roadmap.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.fragment.selections.RoadmapItemFragmentSelections
import com.atlassian.android.jira.core.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Issue
import com.atlassian.android.jira.core.graphql.type.IssueType
import com.atlassian.android.jira.core.graphql.type.Location
import com.atlassian.android.jira.core.graphql.type.Long
import com.atlassian.android.jira.core.graphql.type.Mobile
import com.atlassian.android.jira.core.graphql.type.Roadmap
import com.atlassian.android.jira.core.graphql.type.RoadmapItem
import com.atlassian.android.jira.core.graphql.type.Status
import com.atlassian.android.jira.core.graphql.type.StatusCategory

object GetRoadmapRequestQuerySelections {
  /**
   * Every location field is nullable, and type is read as the BoardLocationType enum whose values
   * PROJECT and USER are listed inline.
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = EnumType(name = "BoardLocationType", values = listOf("PROJECT", "USER"))
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Issue type fields; id, name and isSubtask must be present, while description and iconUrl may
   * be null.
   */
  private val __issueTypes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "iconUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isSubtask",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Status category fields, all non-null. Object properties initialize in declaration order, so
   * this list must stay above __status, which embeds it; moving it below would hand __status a
   * null list.
   */
  private val __statusCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * A status always carries its category as a required nested object built from __statusCategory.
   */
  private val __status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "statusCategory",
      type = StatusCategory.type.notNull()
    ).selections(__statusCategory).build()
  )

  /**
   * Issue fields; issueTypeId is a plain Long id rather than a nested object, and startDate and
   * endDate are nullable Long values. Each issue carries a required status with its category.
   */
  private val __issues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "summary",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "issueTypeId",
      type = Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = Status.type.notNull()
    ).selections(__status).build(),
    CompiledField.Builder(
      name = "startDate",
      type = Long.type
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = Long.type
    ).build()
  )

  /**
   * __typename is requested alongside the fragment so each returned item's type can be matched
   * against the RoadmapItem type condition before the fragment's fields apply.
   */
  private val __roadmapItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RoadmapItem",
      possibleTypes = listOf("RoadmapItem")
    ).selections(RoadmapItemFragmentSelections.__root).build()
  )

  /**
   * Each list field here may itself be null but holds only non-null elements, so a missing list
   * and an empty list are distinct outcomes for callers.
   */
  private val __roadmap: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "location",
      type = Location.type
    ).selections(__location).build(),
    CompiledField.Builder(
      name = "issueTypes",
      type = IssueType.type.notNull().list()
    ).selections(__issueTypes).build(),
    CompiledField.Builder(
      name = "issues",
      type = Issue.type.notNull().list()
    ).selections(__issues).build(),
    CompiledField.Builder(
      name = "roadmapItems",
      type = RoadmapItem.type.notNull().list()
    ).selections(__roadmapItems).build()
  )

  /**
   * boardId is passed as a CompiledVariable, so its value comes from the query variables that the
   * variables adapter writes under the same name.
   */
  private val __mobile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "roadmap",
      type = Roadmap.type
    ).arguments(listOf(
      CompiledArgument.Builder(name = "boardId", value = CompiledVariable("boardId")).build()
    )).selections(__roadmap).build()
  )

  /**
   * Public entry point of the tree. Both mobile and roadmap are nullable, so a response may stop
   * at either level.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mobile",
      type = Mobile.type
    ).selections(__mobile).build()
  )
}
