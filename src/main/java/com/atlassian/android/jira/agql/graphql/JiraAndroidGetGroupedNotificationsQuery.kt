package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.JiraAndroidGetGroupedNotificationsQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.JiraAndroidGetGroupedNotificationsQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.JiraAndroidGetGroupedNotificationsQuerySelections
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationAppearance
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationCategory
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationReadState

/**
 * Optional.Absent leaves a variable out of the request, so the matching filter is not sent.
 * pageSize is required because the document declares it Int!.
 */
data class JiraAndroidGetGroupedNotificationsQuery(
  val workspaceId: Optional<String?> = Optional.Absent,
  val pageSize: Int,
  val category: Optional<InfluentsNotificationCategory?> = Optional.Absent,
  val readState: Optional<InfluentsNotificationReadState?> = Optional.Absent,
) : Query<JiraAndroidGetGroupedNotificationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes the constructor values as the operation's variables JSON.
    JiraAndroidGetGroupedNotificationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> =
      JiraAndroidGetGroupedNotificationsQuery_ResponseAdapter.Data.obj()

  /**
   * Root of the selection tree used to read and write the response, for example in Apollo's
   * normalized cache. It must match the selections in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.atlassian.android.jira.agql.graphql.type.Query.type)
      .selections(JiraAndroidGetGroupedNotificationsQuerySelections.__root)
      .build()

  /**
   * notifications is the only nullable field at this level. Nested non-null fields that arrive as
   * null make parsing fail.
   */
  data class Data(
    val notifications: Notifications?,
  ) : Query.Data

  data class Notifications(
    val __typename: String,
    val notificationFeed: NotificationFeed,
  )

  data class NotificationFeed(
    val __typename: String,
    val nodes: List<Node>,
  )

  /**
   * readStates comes back as plain strings. The head notification's readState uses the enum
   * instead.
   */
  data class Node(
    val __typename: String,
    val groupId: String,
    val groupSize: Int,
    val readStates: List<String?>,
    val additionalActors: List<AdditionalActor>,
    val additionalTypes: List<String>,
    val headNotification: HeadNotification,
  )

  data class AdditionalActor(
    val __typename: String,
    val displayName: String?,
    val avatarURL: String?,
  )

  data class HeadNotification(
    val __typename: String,
    val notificationId: String,
    val timestamp: String,
    val entityModel: EntityModel?,
    val readState: InfluentsNotificationReadState,
    val category: InfluentsNotificationCategory,
    val content: Content,
  )

  data class EntityModel(
    val __typename: String,
    val objectId: String,
    val workspaceId: String?,
    val containerId: String?,
  )

  data class Content(
    val __typename: String,
    val type: String,
    val message: String,
    val url: String?,
    val path: List<Path>?,
    val actor: Actor,
    val entity: Entity?,
    val actions: List<Action>?,
    val bodyItems: List<BodyItem>?,
  )

  data class Path(
    val __typename: String,
    val title: String?,
    val url: String?,
  )

  data class Actor(
    val __typename: String,
    val displayName: String?,
    val ari: String?,
    val avatarURL: String?,
  )

  data class Entity(
    val __typename: String,
    val title: String?,
    val iconUrl: String?,
    val url: String?,
  )

  data class Action(
    val __typename: String,
    val title: String,
    val url: String?,
    val appearance: InfluentsNotificationAppearance,
  )

  data class BodyItem(
    val __typename: String,
    val document: Document?,
  )

  data class Document(
    val __typename: String,
    val format: String?,
    val data: String?,
  )

  companion object {
    // Identifies the operation. It must be regenerated whenever OPERATION_DOCUMENT changes, or the
    // two name different queries.
    const val OPERATION_ID: String =
        "b4d77e389dbcecf2124b6653dcecb23c581d02410fefa5f5d20933df90256c27"

    // The query text the server runs. Every field here must line up with the data classes below
    // and with the response adapter. The product filter is fixed to "jira", and first takes
    // pageSize, so one request returns at most pageSize nodes.
    val OPERATION_DOCUMENT: String
      get() = "query JiraAndroidGetGroupedNotifications(\$workspaceId: String, \$pageSize: Int!, \$category: InfluentsNotificationCategory, \$readState: InfluentsNotificationReadState) { notifications { __typename notificationFeed(first: \$pageSize, flat: true, filter: { workspaceId: \$workspaceId categoryFilter: \$category readStateFilter: \$readState productFilter: \"jira\" } ) { __typename nodes { __typename groupId groupSize readStates additionalActors { __typename displayName avatarURL } additionalTypes headNotification { __typename notificationId timestamp entityModel { __typename objectId workspaceId containerId } readState category content { __typename type message url path { __typename title url } actor { __typename displayName ari avatarURL } entity { __typename title iconUrl url } actions { __typename title url appearance } bodyItems { __typename document { __typename format data } } } } } } } }"

    const val OPERATION_NAME: String = "JiraAndroidGetGroupedNotifications"
  }
}
