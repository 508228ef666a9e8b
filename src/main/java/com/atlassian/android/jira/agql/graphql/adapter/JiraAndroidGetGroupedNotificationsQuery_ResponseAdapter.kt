/*
 * Converts the JSON response of the grouped-notifications query into its Kotlin model types and
 * back, using one adapter object per nested model type. Reading starts at Data and works downward.
 * Each fromJson pulls keys by name through selectName, hands nested objects to the matching
 * sibling adapter (wrapped in obj(), list() or nullable()), and builds the model once no listed
 * key remains. Writing mirrors this: each toJson emits its keys in a fixed order through the same
 * sibling adapters. Each RESPONSE_NAMES list is a read-only list whose positions are the branch
 * numbers used in that adapter's fromJson.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationAppearance
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationCategory
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationReadState
import com.atlassian.android.jira.agql.graphql.type.adapter.InfluentsNotificationAppearance_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.adapter.InfluentsNotificationCategory_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.adapter.InfluentsNotificationReadState_ResponseAdapter

/**
 * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery]
 */
object JiraAndroidGetGroupedNotificationsQuery_ResponseAdapter {

    /**
     * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery.Data]
     */
    object Data : Adapter<JiraAndroidGetGroupedNotificationsQuery.Data> {
        /**
         * The position of each name is the number selectName returns for it, so the when-branches
         * in fromJson must follow this order. Data has a single entry, so only branch 0 reads a
         * value.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "notifications"
        )

        /**
         * Reads the fields of the top-level object but never calls beginObject or endObject
         * itself, so the caller must already have positioned the reader inside that object. The
         * nested adapters below get this step from their obj() wrappers.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidGetGroupedNotificationsQuery.Data {
            // Starts as null and stays null if the key never appears, which is accepted because
            // notifications is nullable in Data.
            var _notifications: JiraAndroidGetGroupedNotificationsQuery.Notifications? = null

            // Runs once per listed key found. Keys may arrive in any order because each is matched
            // by name, and a repeated key overwrites the value read before it.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        // obj() opens and closes the nested JSON object around
                        // Notifications.fromJson. nullable() accepts a JSON null here and yields
                        // null for notifications.
                        _notifications = Notifications.obj().nullable().fromJson(reader, customScalarAdapters)
                    }
                    else -> {
                        // Any result that is not a listed index ends the read, and the model is
                        // built from whatever was collected so far.
                        break
                    }
                }
            }
            // No !! here, so a response without notifications still produces a Data with a null
            // field.
            return JiraAndroidGetGroupedNotificationsQuery.Data(
                    notifications = _notifications
            )
        }

        /**
         * Writes only the field name and its value. Like fromJson, it expects the caller to have
         * opened the enclosing object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraAndroidGetGroupedNotificationsQuery.Data) {
            writer.name("notifications")
            // A null notifications is written as JSON null by nullable(). Otherwise obj() wraps
            // the nested fields in braces.
            Notifications.obj().nullable().toJson(writer, customScalarAdapters, value.notifications)
        }
    }

    /**
     * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery.Notifications]
     */
    object Notifications : Adapter<JiraAndroidGetGroupedNotificationsQuery.Notifications> {
        /**
         * __typename is index 0 and notificationFeed is index 1, matching the branches of fromJson
         * below.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "notificationFeed"
        )

        /**
         * Reached through Notifications.obj() from Data, so the opening brace is already consumed
         * and the closing one is handled by that wrapper.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidGetGroupedNotificationsQuery.Notifications {
            // Both locals start null. The constructor call asserts each with !!, so a response
            // lacking either key throws NullPointerException instead of producing a partial model.
            var _typename: String? = null
            var _notificationFeed: JiraAndroidGetGroupedNotificationsQuery.NotificationFeed? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        // StringAdapter reads __typename as a non-null string.
                        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        // No nullable() here: notificationFeed is required, so the feed object is
                        // read directly through obj().
                        _notificationFeed = NotificationFeed.obj().fromJson(reader, customScalarAdapters)
                    }
                    else -> {
                        break
                    }
                }
            }
            // The !! checks run only after the loop, so the order in which the two keys arrived
            // does not matter, only that both arrived.
            return JiraAndroidGetGroupedNotificationsQuery.Notifications(
                    __typename = _typename!!,
                    notificationFeed = _notificationFeed!!
            )
        }

        /**
         * Emits __typename and then notificationFeed, the same order as RESPONSE_NAMES, though
         * reading does not rely on that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraAndroidGetGroupedNotificationsQuery.Notifications) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("notificationFeed")
            // notificationFeed is non-null in the model, so it is written without a nullable()
            // wrapper.
            NotificationFeed.obj().toJson(writer, customScalarAdapters, value.notificationFeed)
        }
    }

    /**
     * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery.NotificationFeed]
     */
    object NotificationFeed : Adapter<JiraAndroidGetGroupedNotificationsQuery.NotificationFeed> {
        /**
         * __typename is index 0 and nodes is index 1. Adding a key means adding a branch with the
         * matching index.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "nodes"
        )

        /**
         * Builds the feed from its type name and its list of grouped entries. Both are required
         * and asserted with !! once the loop ends.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidGetGroupedNotificationsQuery.NotificationFeed {
            var _typename: String? = null
            // Holds the whole decoded list. It stays null only if the nodes key is absent, which
            // the !! below turns into an exception.
            var _nodes: List<JiraAndroidGetGroupedNotificationsQuery.Node>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        // list() reads a JSON array and runs Node.obj() once per element, in array
                        // order. An empty array yields an empty list, which is non-null and passes
                        // the !! check below.
                        _nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
                    }
                    else -> {
                        break
                    }
                }
            }
            // The nodes list keeps the element order of the JSON array, so the model sees the
            // groups in the order the response sent them.
            return JiraAndroidGetGroupedNotificationsQuery.NotificationFeed(
                    __typename = _typename!!,
                    nodes = _nodes!!
            )
        }

        /**
         * Writes the feed back with nodes as a JSON array, one object per Node, in list order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraAndroidGetGroupedNotificationsQuery.NotificationFeed) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("nodes")
            // Each list element is written as a full object by Node.obj(), since elements of nodes
            // are non-null.
            Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
        }
    }

    /**
     * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery.Node]
     */
    object Node : Adapter<JiraAndroidGetGroupedNotificationsQuery.Node> {
        /**
         * Seven keys with indices 0 to 6. For example, the key groupSize makes selectName return
         * 2, which routes its value to IntAdapter.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "groupId",
                "groupSize",
                "readStates",
                "additionalActors",
                "additionalTypes",
                "headNotification"
        )

        /**
         * Every field of Node is required, so each of the seven locals is asserted with !! when
         * the model is built. The one difference in shape is readStates, whose elements may be
         * null while the list itself may not.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidGetGroupedNotificationsQuery.Node {
            var _typename: String? = null
            var _groupId: String? = null
            var _groupSize: Int? = null
            // List<String?>: each element of readStates may be JSON null, yet the list as a whole
            // is required.
            var _readStates: List<String?>? = null
            var _additionalActors: List<JiraAndroidGetGroupedNotificationsQuery.AdditionalActor>? = null
            var _additionalTypes: List<String>? = null
            // headNotification holds a single nested object, read through HeadNotification.obj().
            var _headNotification: JiraAndroidGetGroupedNotificationsQuery.HeadNotification? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        // groupId is a required string read as-is.
                        _groupId = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    2 -> {
                        // IntAdapter reads the JSON number as an Int, so a groupSize of 3 is
                        // stored as the Int 3.
                        _groupSize = IntAdapter.fromJson(reader, customScalarAdapters)
                    }
                    3 -> {
                        // NullableStringAdapter.list() accepts an array such as ["a", null],
                        // giving a two-element list whose second entry is null.
                        _readStates = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
                    }
                    4 -> {
                        // Each array element is decoded as an AdditionalActor object. An empty
                        // array gives an empty, non-null list.
                        _additionalActors = AdditionalActor.obj().list().fromJson(reader, customScalarAdapters)
                    }
                    5 -> {
                        // StringAdapter is used per element, so additionalTypes may not contain
                        // null entries, unlike readStates.
                        _additionalTypes = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    }
                    6 -> {
                        // headNotification is required, so obj() is not wrapped in nullable()
                        // here.
                        _headNotification = HeadNotification.obj().fromJson(reader, customScalarAdapters)
                    }
                    else -> {
                        break
                    }
                }
            }
            // A missing key for any of the seven fields throws NullPointerException at its !!, so
            // no Node is built from partial data.
            return JiraAndroidGetGroupedNotificationsQuery.Node(
                    __typename = _typename!!,
                    groupId = _groupId!!,
                    groupSize = _groupSize!!,
                    readStates = _readStates!!,
                    additionalActors = _additionalActors!!,
                    additionalTypes = _additionalTypes!!,
                    headNotification = _headNotification!!
            )
        }

        /**
         * Writes all seven fields in RESPONSE_NAMES order, each with the same adapter chain
         * fromJson uses for it, so output read back gives an equal model.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraAndroidGetGroupedNotificationsQuery.Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("groupId")
            StringAdapter.toJson(writer, customScalarAdapters, value.groupId)

            writer.name("groupSize")
            IntAdapter.toJson(writer, customScalarAdapters, value.groupSize)

            writer.name("readStates")
            // null entries inside readStates are written as JSON null by NullableStringAdapter.
            NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.readStates)

            writer.name("additionalActors")
            // additionalActors is written as an array of objects, one per actor, in list order.
            AdditionalActor.obj().list().toJson(writer, customScalarAdapters, value.additionalActors)

            writer.name("additionalTypes")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.additionalTypes)

            writer.name("headNotification")
            HeadNotification.obj().toJson(writer, customScalarAdapters, value.headNotification)
        }
    }

    /**
     * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery.AdditionalActor]
     */
    object AdditionalActor : Adapter<JiraAndroidGetGroupedNotificationsQuery.AdditionalActor> {
        /**
         * __typename is index 0, displayName is index 1 and avatarURL is index 2.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "displayName",
                "avatarURL"
        )

        /**
         * Only __typename is required. displayName and avatarURL pass through without !!, so a
         * missing key and a JSON null both leave them null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidGetGroupedNotificationsQuery.AdditionalActor {
            var _typename: String? = null
            var _displayName: String? = null
            var _avatarURL: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        // NullableStringAdapter turns a JSON null into a Kotlin null instead of
                        // failing.
                        _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    2 -> {
                        _avatarURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> {
                        break
                    }
                }
            }
            // __typename is the only field asserted here.
            return JiraAndroidGetGroupedNotificationsQuery.AdditionalActor(
                    __typename = _typename!!,
                    displayName = _displayName,
                    avatarURL = _avatarURL
            )
        }

        /**
         * Null displayName or avatarURL values are written as explicit JSON nulls, not skipped.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraAndroidGetGroupedNotificationsQuery.AdditionalActor) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("displayName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)

            writer.name("avatarURL")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarURL)
        }
    }

    /**
     * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery.HeadNotification]
     */
    object HeadNotification : Adapter<JiraAndroidGetGroupedNotificationsQuery.HeadNotification> {
        /**
         * Seven keys with indices 0 to 6. entityModel at 3 is the only one read through
         * nullable().
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "notificationId",
                "timestamp",
                "entityModel",
                "readState",
                "category",
                "content"
        )

        /**
         * Six of the seven fields are asserted with !!. entityModel alone may end as null, whether
         * the key was missing or held JSON null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidGetGroupedNotificationsQuery.HeadNotification {
            var _typename: String? = null
            var _notificationId: String? = null
            // timestamp is kept as the raw JSON string. No date parsing happens in this adapter.
            var _timestamp: String? = null
            var _entityModel: JiraAndroidGetGroupedNotificationsQuery.EntityModel? = null
            // readState and category are typed enums, not strings, so their conversion is left to
            // the type adapters called in branches 4 and 5.
            var _readState: InfluentsNotificationReadState? = null
            var _category: InfluentsNotificationCategory? = null
            var _content: JiraAndroidGetGroupedNotificationsQuery.Content? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        _notificationId = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    2 -> {
                        _timestamp = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    3 -> {
                        // nullable() lets a JSON null through as null. When the value is an
                        // object, obj() hands it to EntityModel.fromJson.
                        _entityModel = EntityModel.obj().nullable().fromJson(reader, customScalarAdapters)
                    }
                    4 -> {
                        // Delegates the read-state value to its own generated type adapter, which
                        // decides how each value maps to InfluentsNotificationReadState.
                        _readState = InfluentsNotificationReadState_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    }
                    5 -> {
                        // Works like the read-state branch, but through the category adapter.
                        _category = InfluentsNotificationCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    }
                    6 -> {
                        // content is required, so a JSON null here is not wrapped by nullable().
                        _content = Content.obj().fromJson(reader, customScalarAdapters)
                    }
                    else -> {
                        break
                    }
                }
            }
            // entityModel is the one argument passed without !!.
            return JiraAndroidGetGroupedNotificationsQuery.HeadNotification(
                    __typename = _typename!!,
                    notificationId = _notificationId!!,
                    timestamp = _timestamp!!,
                    entityModel = _entityModel,
                    readState = _readState!!,
                    category = _category!!,
                    content = _content!!
            )
        }

        /**
         * Writes the seven fields in RESPONSE_NAMES order, using the same adapters as fromJson for
         * each field.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraAndroidGetGroupedNotificationsQuery.HeadNotification) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("notificationId")
            StringAdapter.toJson(writer, customScalarAdapters, value.notificationId)

            writer.name("timestamp")
            StringAdapter.toJson(writer, customScalarAdapters, value.timestamp)

            writer.name("entityModel")
            EntityModel.obj().nullable().toJson(writer, customScalarAdapters, value.entityModel)

            writer.name("readState")
            // The enum values are written back through the same type adapters used for reading, so
            // each field reads and writes through one adapter.
            InfluentsNotificationReadState_ResponseAdapter.toJson(writer, customScalarAdapters, value.readState)

            writer.name("category")
            InfluentsNotificationCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)

            writer.name("content")
            Content.obj().toJson(writer, customScalarAdapters, value.content)
        }
    }

    /**
     * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery.EntityModel]
     */
    object EntityModel : Adapter<JiraAndroidGetGroupedNotificationsQuery.EntityModel> {
        /**
         * Four keys: __typename and objectId are required, while workspaceId and containerId may
         * be null.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "objectId",
                "workspaceId",
                "containerId"
        )

        /**
         * Builds the model with !! only on __typename and objectId. The two nullable ids are
         * passed on as read.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidGetGroupedNotificationsQuery.EntityModel {
            var _typename: String? = null
            var _objectId: String? = null
            var _workspaceId: String? = null
            var _containerId: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        // objectId uses StringAdapter, so it is expected as a non-null string.
                        _objectId = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    2 -> {
                        // workspaceId and containerId use NullableStringAdapter, so JSON null
                        // becomes Kotlin null.
                        _workspaceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    3 -> {
                        _containerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> {
                        break
                    }
                }
            }
            // A missing objectId throws at its !!, but a missing workspaceId or containerId does
            // not.
            return JiraAndroidGetGroupedNotificationsQuery.EntityModel(
                    __typename = _typename!!,
                    objectId = _objectId!!,
                    workspaceId = _workspaceId,
                    containerId = _containerId
            )
        }

        /**
         * Both nullable ids are written out even when null, as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraAndroidGetGroupedNotificationsQuery.EntityModel) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("objectId")
            StringAdapter.toJson(writer, customScalarAdapters, value.objectId)

            writer.name("workspaceId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.workspaceId)

            writer.name("containerId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.containerId)
        }
    }

    /**
     * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery.Content]
     */
    object Content : Adapter<JiraAndroidGetGroupedNotificationsQuery.Content> {
        /**
         * Nine keys with indices 0 to 8. For example, bodyItems sits at 8, so moving or inserting
         * a name means renumbering every later branch.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "type",
                "message",
                "url",
                "path",
                "actor",
                "entity",
                "actions",
                "bodyItems"
        )

        /**
         * Of the nine fields, __typename, type, message and actor are required and asserted with
         * !!. url, path, entity, actions and bodyItems may be absent or null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidGetGroupedNotificationsQuery.Content {
            var _typename: String? = null
            var _type: String? = null
            var _message: String? = null
            var _url: String? = null
            // path, actions and bodyItems are nullable lists of non-null objects. Absence leaves
            // them null, which differs from an empty list.
            var _path: List<JiraAndroidGetGroupedNotificationsQuery.Path>? = null
            var _actor: JiraAndroidGetGroupedNotificationsQuery.Actor? = null
            var _entity: JiraAndroidGetGroupedNotificationsQuery.Entity? = null
            var _actions: List<JiraAndroidGetGroupedNotificationsQuery.Action>? = null
            var _bodyItems: List<JiraAndroidGetGroupedNotificationsQuery.BodyItem>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        _type = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    2 -> {
                        _message = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    3 -> {
                        _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    4 -> {
                        // The chain reads from the outside in: nullable() allows the whole value
                        // to be null, list() then reads the array, and obj() decodes each element,
                        // whose type is non-null.
                        _path = Path.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    }
                    5 -> {
                        // actor is required, unlike entity below, so it has no nullable() wrapper.
                        _actor = Actor.obj().fromJson(reader, customScalarAdapters)
                    }
                    6 -> {
                        // entity may be JSON null. When it is an object, obj() hands it to
                        // Entity.fromJson.
                        _entity = Entity.obj().nullable().fromJson(reader, customScalarAdapters)
                    }
                    7 -> {
                        // Same shape as path: a nullable array of Action objects.
                        _actions = Action.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    }
                    8 -> {
                        // Same shape as path and actions: a nullable array of BodyItem objects.
                        _bodyItems = BodyItem.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    }
                    else -> {
                        break
                    }
                }
            }
            // Only the four required fields carry !!. The other five keep null when their key was
            // missing or held JSON null.
            return JiraAndroidGetGroupedNotificationsQuery.Content(
                    __typename = _typename!!,
                    type = _type!!,
                    message = _message!!,
                    url = _url,
                    path = _path,
                    actor = _actor!!,
                    entity = _entity,
                    actions = _actions,
                    bodyItems = _bodyItems
            )
        }

        /**
         * Writes all nine fields in RESPONSE_NAMES order. Null optional fields are written as JSON
         * null, not skipped.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraAndroidGetGroupedNotificationsQuery.Content) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)

            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)

            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

            writer.name("path")
            // A null path list becomes JSON null. Otherwise each element is written as an object
            // inside an array.
            Path.obj().list().nullable().toJson(writer, customScalarAdapters, value.path)

            writer.name("actor")
            Actor.obj().toJson(writer, customScalarAdapters, value.actor)

            writer.name("entity")
            Entity.obj().nullable().toJson(writer, customScalarAdapters, value.entity)

            writer.name("actions")
            Action.obj().list().nullable().toJson(writer, customScalarAdapters, value.actions)

            writer.name("bodyItems")
            BodyItem.obj().list().nullable().toJson(writer, customScalarAdapters, value.bodyItems)
        }
    }

    /**
     * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery.Path]
     */
    object Path : Adapter<JiraAndroidGetGroupedNotificationsQuery.Path> {
        /**
         * __typename is index 0, title is index 1 and url is index 2.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "title",
                "url"
        )

        /**
         * Only __typename is required. title and url may be null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidGetGroupedNotificationsQuery.Path {
            var _typename: String? = null
            var _title: String? = null
            var _url: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    2 -> {
                        _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> {
                        break
                    }
                }
            }
            // title and url are passed through without !!, so a path entry may lack both.
            return JiraAndroidGetGroupedNotificationsQuery.Path(
                    __typename = _typename!!,
                    title = _title,
                    url = _url
            )
        }

        /**
         * Writes the entry back with explicit nulls for a missing title or url.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraAndroidGetGroupedNotificationsQuery.Path) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery.Actor]
     */
    object Actor : Adapter<JiraAndroidGetGroupedNotificationsQuery.Actor> {
        /**
         * Four keys: only __typename is required. displayName, ari and avatarURL may be null.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "displayName",
                "ari",
                "avatarURL"
        )

        /**
         * Builds the actor with a single !! on __typename.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidGetGroupedNotificationsQuery.Actor {
            var _typename: String? = null
            var _displayName: String? = null
            var _ari: String? = null
            var _avatarURL: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    2 -> {
                        // ari is read as a nullable string and kept as-is.
                        _ari = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    3 -> {
                        _avatarURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> {
                        break
                    }
                }
            }
            // The three nullable fields keep null when their key was absent or held JSON null.
            return JiraAndroidGetGroupedNotificationsQuery.Actor(
                    __typename = _typename!!,
                    displayName = _displayName,
                    ari = _ari,
                    avatarURL = _avatarURL
            )
        }

        /**
         * Writes all four fields in list order, with nulls written explicitly.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraAndroidGetGroupedNotificationsQuery.Actor) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("displayName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)

            writer.name("ari")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ari)

            writer.name("avatarURL")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarURL)
        }
    }

    /**
     * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery.Entity]
     */
    object Entity : Adapter<JiraAndroidGetGroupedNotificationsQuery.Entity> {
        /**
         * Four keys: __typename is required, while title, iconUrl and url may be null.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "title",
                "iconUrl",
                "url"
        )

        /**
         * Builds the entity with a single !! on __typename. The other three fields may stay null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidGetGroupedNotificationsQuery.Entity {
            var _typename: String? = null
            var _title: String? = null
            var _iconUrl: String? = null
            var _url: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    2 -> {
                        _iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    3 -> {
                        _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> {
                        break
                    }
                }
            }
            // An entity with only __typename present is accepted, with the three other fields
            // null.
            return JiraAndroidGetGroupedNotificationsQuery.Entity(
                    __typename = _typename!!,
                    title = _title,
                    iconUrl = _iconUrl,
                    url = _url
            )
        }

        /**
         * Writes the four fields in RESPONSE_NAMES order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraAndroidGetGroupedNotificationsQuery.Entity) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("iconUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)

            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery.Action]
     */
    object Action : Adapter<JiraAndroidGetGroupedNotificationsQuery.Action> {
        /**
         * Four keys: __typename, title and appearance are required, while url may be null.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "title",
                "url",
                "appearance"
        )

        /**
         * Three fields are asserted with !!, so an action without a title or appearance throws
         * instead of being built.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidGetGroupedNotificationsQuery.Action {
            var _typename: String? = null
            var _title: String? = null
            var _url: String? = null
            var _appearance: InfluentsNotificationAppearance? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        // Unlike title in Path and Entity, an action's title uses StringAdapter
                        // and is required.
                        _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    2 -> {
                        _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    3 -> {
                        // appearance is converted by its own generated type adapter into
                        // InfluentsNotificationAppearance.
                        _appearance = InfluentsNotificationAppearance_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> {
                        break
                    }
                }
            }
            // url is the only field passed without !!.
            return JiraAndroidGetGroupedNotificationsQuery.Action(
                    __typename = _typename!!,
                    title = _title!!,
                    url = _url,
                    appearance = _appearance!!
            )
        }

        /**
         * Writes appearance back through the same type adapter used to read it.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraAndroidGetGroupedNotificationsQuery.Action) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

            writer.name("appearance")
            InfluentsNotificationAppearance_ResponseAdapter.toJson(writer, customScalarAdapters, value.appearance)
        }
    }

    /**
     * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery.BodyItem]
     */
    object BodyItem : Adapter<JiraAndroidGetGroupedNotificationsQuery.BodyItem> {
        /**
         * __typename is index 0 and document is index 1.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "document"
        )

        /**
         * Only __typename is required. document may be absent or JSON null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidGetGroupedNotificationsQuery.BodyItem {
            var _typename: String? = null
            var _document: JiraAndroidGetGroupedNotificationsQuery.Document? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        // nullable() passes a JSON null through as null. Otherwise obj() hands the
                        // object to Document.fromJson.
                        _document = Document.obj().nullable().fromJson(reader, customScalarAdapters)
                    }
                    else -> {
                        break
                    }
                }
            }
            // document is passed without !!, so a body item may have no document.
            return JiraAndroidGetGroupedNotificationsQuery.BodyItem(
                    __typename = _typename!!,
                    document = _document
            )
        }

        /**
         * A null document is written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraAndroidGetGroupedNotificationsQuery.BodyItem) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("document")
            Document.obj().nullable().toJson(writer, customScalarAdapters, value.document)
        }
    }

    /**
     * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery.Document]
     */
    object Document : Adapter<JiraAndroidGetGroupedNotificationsQuery.Document> {
        /**
         * __typename is index 0, format is index 1 and data is index 2.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "format",
                "data"
        )

        /**
         * Only __typename is required. format and data are nullable strings.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidGetGroupedNotificationsQuery.Document {
            var _typename: String? = null
            var _format: String? = null
            var _data: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        _format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    2 -> {
                        // data is kept as a string. This adapter does not interpret it according
                        // to format.
                        _data = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> {
                        break
                    }
                }
            }
            // format and data keep null when their key was missing or held JSON null.
            return JiraAndroidGetGroupedNotificationsQuery.Document(
                    __typename = _typename!!,
                    format = _format,
                    data = _data
            )
        }

        /**
         * Writes the document back with format and data as plain string values or JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraAndroidGetGroupedNotificationsQuery.Document) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("format")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.format)

            writer.name("data")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.data)
        }
    }
}
