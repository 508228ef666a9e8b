/*
 * Describes the response shape of the issue hierarchy query as a tree of compiled field
 * selections, running from mobile through simplified and issue down to the issue's references, its
 * parent and its children. Each private list is the selection set of one object type and is
 * attached under its parent field with selections(), so __root is the single entry point given to
 * the query's root field. The issueId argument is not a literal but a CompiledVariable, resolved
 * from the query's variables when the query runs. The lists are built bottom-up, and each one
 * refers only to lists declared above it, because object properties initialize from top to bottom.
 */
package com.atlassian.android.jira.core.graphql.issue.hierarchy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.type.Children
import com.atlassian.android.jira.core.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Issue
import com.atlassian.android.jira.core.graphql.type.IssueRef
import com.atlassian.android.jira.core.graphql.type.IssueType
import com.atlassian.android.jira.core.graphql.type.Mobile
import com.atlassian.android.jira.core.graphql.type.Parent
import com.atlassian.android.jira.core.graphql.type.Priority
import com.atlassian.android.jira.core.graphql.type.Simplified
import com.atlassian.android.jira.core.graphql.type.Status
import com.atlassian.android.jira.core.graphql.type.StatusCategory

object GetIssueHierarchyRequestQuerySelections {
  /**
   * All four status category fields are non-null, so a category object missing any of them does
   * not fit this shape.
   */
  private val __statusCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "colorName",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * isSubtask is required, while description and iconUrl may come back as null.
   */
  private val __issueType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isSubtask",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "iconUrl",
      type = GraphQLString.type
    ).build()
  )

  /**
   * A status may itself be null on an issue ref, but once present it must carry a non-null
   * statusCategory with the selections above.
   */
  private val __status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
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
      name = "statusCategory",
      type = StatusCategory.type.notNull()
    ).selections(__statusCategory).build()
  )

  /**
   * Both priority fields are required strings.
   */
  private val __priority: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "iconUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Every field of an issue ref is nullable, including the nested issueType, status and priority
   * objects.
   */
  private val __issueRefs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "summary",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "issueType",
      type = IssueType.type
    ).selections(__issueType).build(),
    CompiledField.Builder(
      name = "status",
      type = Status.type
    ).selections(__status).build(),
    CompiledField.Builder(
      name = "priority",
      type = Priority.type
    ).selections(__priority).build()
  )

  /**
   * The parent link carries only an id string and a nullable canRemove flag, not a full issue.
   */
  private val __parent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "canRemove",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * notNull().list() makes the list itself nullable while each id in it stays non-null; for
   * example null, [] and ["10001"] all fit, but ["10001", null] does not.
   */
  private val __children: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueIds",
      type = GraphQLString.type.notNull().list()
    ).build()
  )

  /**
   * issueRefs uses the same pattern of a nullable list with non-null elements, while parent and
   * children may be absent altogether.
   */
  private val __issue: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueRefs",
      type = IssueRef.type.notNull().list()
    ).selections(__issueRefs).build(),
    CompiledField.Builder(
      name = "parent",
      type = Parent.type
    ).selections(__parent).build(),
    CompiledField.Builder(
      name = "children",
      type = Children.type
    ).selections(__children).build()
  )

  /**
   * This is the only field that takes an argument; its value is looked up under the variable name
   * issueId, which must match the name the variables adapter writes.
   */
  private val __simplified: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issue",
      type = Issue.type
    ).arguments(listOf(
      CompiledArgument.Builder(name = "issueId", value = CompiledVariable("issueId")).build()
    )).selections(__issue).build()
  )

  /**
   * Nests the simplified level, and everything below it, under the mobile field.
   */
  private val __mobile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "simplified",
      type = Simplified.type
    ).selections(__simplified).build()
  )

  /**
   * The public entry point is a single nullable top-level mobile field that holds the whole tree
   * above.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mobile",
      type = Mobile.type
    ).selections(__mobile).build()
  )
}
