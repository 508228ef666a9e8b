/*
 * Describes, as nested lists of compiled fields, the response tree of the grouped-notifications
 * query: notifications, then notificationFeed with its filter and paging arguments, then each
 * group node, its head notification, and that notification's content down to paths, actor, entity,
 * actions and body documents. Each private list is the child selection set of one object-typed
 * field and is attached to that field through selections(), and __root is the only public entry.
 * Every object level starts with a non-null __typename field. Kotlin initialises these properties
 * in declaration order, so a list must be declared before any list that nests it.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.DateTime
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLInt
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationAction
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationActor
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationAppearance
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationBodyItem
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationCategory
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationContent
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationDocument
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationEntity
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationEntityModel
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationFeedConnection
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationHeadItem
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationItem
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationPath
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationQuery
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationReadState

public object JiraAndroidGetGroupedNotificationsQuerySelections {
  /**
   * Selection for each element of additionalActors in a group node; unlike __actor it asks for no
   * ari field.
   */
  private val __additionalActors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatarURL",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * Fields of a head notification's optional entityModel; objectId is the only non-null field
   * besides __typename, so workspaceId and containerId may come back null.
   */
  private val __entityModel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "objectId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "workspaceId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "containerId",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * Selection for each entry of content.path, whose entries are non-null objects carrying an
   * optional title and url.
   */
  private val __path: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * Selection for the non-null content.actor, whose display name, ari and avatar URL are all
   * nullable.
   */
  private val __actor: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "ari",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatarURL",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * Selection for the nullable content.entity object: its title, icon URL and URL.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "iconUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * Selection for each content.actions entry; title and the InfluentsNotificationAppearance enum
   * value are non-null while url may be null.
   */
  private val __actions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "appearance",
      type = InfluentsNotificationAppearance.type.notNull()
    ).build(),
  )

  /**
   * Leaf selection for the document inside a body item: format and data, both nullable strings.
   */
  private val __document: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "format",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "data",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * Selection for each bodyItems entry, which only wraps an optional document whose fields come
   * from __document, so __document has to be initialised before this list.
   */
  private val __bodyItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "document",
      type = InfluentsNotificationDocument.type
    ).selections(
      selections = __document
    ).build(),
  )

  /**
   * Selection for the non-null content of the head notification. The three list fields use
   * notNull().list(): the list itself may be null but none of its elements may be, so an absent
   * path fits this shape while a path holding a null entry does not.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "path",
      type = InfluentsNotificationPath.type.notNull().list()
    ).selections(
      selections = __path
    ).build(),
    CompiledField.Builder(
      name = "actor",
      type = InfluentsNotificationActor.type.notNull()
    ).selections(
      selections = __actor
    ).build(),
    CompiledField.Builder(
      name = "entity",
      type = InfluentsNotificationEntity.type
    ).selections(
      selections = __entity
    ).build(),
    CompiledField.Builder(
      name = "actions",
      type = InfluentsNotificationAction.type.notNull().list()
    ).selections(
      selections = __actions
    ).build(),
    CompiledField.Builder(
      name = "bodyItems",
      type = InfluentsNotificationBodyItem.type.notNull().list()
    ).selections(
      selections = __bodyItems
    ).build(),
  )

  /**
   * Selection for a group's headNotification; notificationId, timestamp, readState, category and
   * content are declared non-null, and entityModel is the only optional object at this level.
   */
  private val __headNotification: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "notificationId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timestamp",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "entityModel",
      type = InfluentsNotificationEntityModel.type
    ).selections(
      selections = __entityModel
    ).build(),
    CompiledField.Builder(
      name = "readState",
      type = InfluentsNotificationReadState.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "category",
      type = InfluentsNotificationCategory.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = InfluentsNotificationContent.type.notNull()
    ).selections(
      selections = __content
    ).build(),
  )

  /**
   * Selection for each group node. The list modifiers differ by field: readStates is
   * list().notNull(), a required list whose strings may be null, while additionalActors and
   * additionalTypes are notNull().list().notNull(), required lists whose elements are also
   * required.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "groupId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "groupSize",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "readStates",
      type = GraphQLString.type.list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "additionalActors",
      type = InfluentsNotificationActor.type.notNull().list().notNull()
    ).selections(
      selections = __additionalActors
    ).build(),
    CompiledField.Builder(
      name = "additionalTypes",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "headNotification",
      type = InfluentsNotificationItem.type.notNull()
    ).selections(
      selections = __headNotification
    ).build(),
  )

  /**
   * Selection for the feed connection; nodes, a required list of required head items, is its only
   * field besides __typename.
   */
  private val __notificationFeed: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "nodes",
      type = InfluentsNotificationHeadItem.type.notNull().list().notNull()
    ).selections(
      selections = __nodes
    ).build(),
  )

  /**
   * Wraps the feed with its arguments. filter is an input object built from a map in which
   * workspaceId, categoryFilter and readStateFilter come from the operation variables workspaceId,
   * category and readState, while productFilter is fixed to the literal "jira". first takes the
   * pageSize variable and flat is the literal true, so workspaceId, category, readState and
   * pageSize are the only values a caller can vary.
   */
  private val __notifications: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "notificationFeed",
      type = InfluentsNotificationFeedConnection.type.notNull()
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "filter",
          value = mapOf<String, Any?>(
            "workspaceId" to CompiledVariable("workspaceId"),
            "categoryFilter" to CompiledVariable("category"),
            "readStateFilter" to CompiledVariable("readState"),
            "productFilter" to "jira"
          )
        ).build(),
        CompiledArgument.Builder(
          name = "first",
          value = CompiledVariable("pageSize")
        ).build(),
        CompiledArgument.Builder(
          name = "flat",
          value = true
        ).build(),
      )
    ).selections(
      selections = __notificationFeed
    ).build(),
  )

  /**
   * Public entry for the whole query: a single nullable notifications field of type
   * InfluentsNotificationQuery whose children are __notifications.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notifications",
      type = InfluentsNotificationQuery.type
    ).selections(
      selections = __notifications
    ).build()
  )
}
