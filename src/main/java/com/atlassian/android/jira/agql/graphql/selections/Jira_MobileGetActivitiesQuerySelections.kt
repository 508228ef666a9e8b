/*
 * Describes the response of the activities query as a nested path: activities, then myActivities,
 * then one page of the all connection. Each edge of that page holds a cursor and an activity node
 * with its timestamp and issue. The issue brings its ids, summary, icon, event types and a union
 * extension, from which only the Jira issue key is read. The all field takes three operation
 * variables and one literal filter, and __root is the only public entry point.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.Activities
import com.atlassian.android.jira.agql.graphql.type.ActivitiesConnection
import com.atlassian.android.jira.agql.graphql.type.ActivitiesEvent
import com.atlassian.android.jira.agql.graphql.type.ActivitiesItem
import com.atlassian.android.jira.agql.graphql.type.ActivitiesObject
import com.atlassian.android.jira.agql.graphql.type.ActivitiesObjectExtension
import com.atlassian.android.jira.agql.graphql.type.ActivitiesPageInfo
import com.atlassian.android.jira.agql.graphql.type.ActivityEdge
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.MyActivities

/**
 * Each private list is the selection set of one field and is declared above the lists that use
 * it, as properties initialise in textual order.
 */
public object Jira_MobileGetActivitiesQuerySelections {
  /**
   * hasNextPage is non-null, so whenever pageInfo is present it says whether more edges follow.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Each event is reduced to its eventType string, which may be null.
   */
  private val __events: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "eventType",
      type = GraphQLString.type
    ).build()
  )

  /**
   * These fields are read only when the extension's __typename is ActivitiesJiraIssue.
   */
  private val __onActivitiesJiraIssue: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueKey",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The extension is a union, so __typename is selected to pick the branch. An ActivitiesJiraIssue
   * value adds issueKey, while any other member yields just its __typename.
   */
  private val __extension: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ActivitiesJiraIssue",
      possibleTypes = listOf("ActivitiesJiraIssue")
    ).selections(__onActivitiesJiraIssue).build()
  )

  /**
   * id is the only non-null issue field. events is [ActivitiesEvent!], a nullable list whose
   * entries are never null.
   */
  private val __issue: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "issueId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "summary",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "iconUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "events",
      type = ActivitiesEvent.type.notNull().list()
    ).selections(__events).build(),
    CompiledField.Builder(
      name = "extension",
      type = ActivitiesObjectExtension.type
    ).selections(__extension).build()
  )

  /**
   * A node pairs a timestamp, kept as a plain string rather than a DateTime scalar, with the issue
   * object it refers to. Both may be null.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "timestamp",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "issue",
      type = ActivitiesObject.type
    ).selections(__issue).build()
  )

  /**
   * Every edge carries a non-null cursor, so each activity's position in the connection is always
   * known, though node itself may be null.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = ActivitiesItem.type
    ).selections(__node).build()
  )

  /**
   * edges is a nullable list of non-null edges, so a page with no results may come back either as
   * null or as an empty list.
   */
  private val __all: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = ActivitiesPageInfo.type
    ).selections(__pageInfo).build(),
    CompiledField.Builder(
      name = "edges",
      type = ActivityEdge.type.notNull().list()
    ).selections(__edges).build()
  )

  /**
   * "first" takes pageSize, "after" takes endCursor and the filter keeps the Jira issues of the
   * site given as cloudId.
   */
  private val __myActivities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "all",
      type = ActivitiesConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "after",
        value = CompiledVariable("endCursor")
      ).build(),
      CompiledArgument.Builder(
        name = "filters",
        value = listOf(mapOf<String, Any?>(
          "type" to "AND",
          "arguments" to mapOf<String, Any?>(
            "cloudIds" to listOf(
              CompiledVariable("cloudId")
            ),
            "products" to listOf("jira"),
            "objectTypes" to listOf("issue")
          )
        ))
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable("pageSize")
      ).build()
    )).selections(__all).build()
  )

  /**
   * myActivities takes no arguments of its own; all filtering and paging happen on the nested all
   * field.
   */
  private val __activities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "myActivities",
      type = MyActivities.type
    ).selections(__myActivities).build()
  )

  /**
   * Root of the query: everything is reached through the activities field, which may itself be
   * null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "activities",
      type = Activities.type
    ).selections(__activities).build()
  )
}
