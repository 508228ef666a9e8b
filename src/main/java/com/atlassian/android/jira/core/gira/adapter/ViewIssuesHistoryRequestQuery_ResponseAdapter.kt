/*
 * Converts the JSON response of ViewIssuesHistoryRequestQuery into nested Kotlin model objects and
 * writes those models back to JSON, with one adapter object per response type. Reading starts at
 * Data, which passes the viewIssue object to ViewIssue; ViewIssue delegates creationInfo and
 * history, History reads a list of Node entries, and each Node delegates its actor, from and to
 * objects. Each fromJson loops on selectName against its own RESPONSE_NAMES, stores each value by
 * index, leaves the loop on any other result, and then builds the model, forcing required fields
 * with !!. Actor, From and To read __typename, rewind, and let a fragment adapter read the same
 * object again. Each toJson writes every field name and value in a fixed order, using the same
 * obj, nullable and list wrappers that reading uses.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.ViewIssuesHistoryRequestQuery
import com.atlassian.android.jira.core.gira.fragment.HistoryUserFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.core.gira.fragment.HistoryValueFragmentImpl_ResponseAdapter

/**
 * Every nested adapter is a stateless singleton, so one instance can serve any number of reads and
 * writes. Their RESPONSE_NAMES lists are the only state they hold, and they never change.
 */
object ViewIssuesHistoryRequestQuery_ResponseAdapter {
    object Actor : Adapter<ViewIssuesHistoryRequestQuery.Actor> {
        /**
         * The position of each name is the index that selectName returns, so this list and the
         * when branches below must stay in the same order.
         */
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesHistoryRequestQuery.Actor {
            var __typename: String? = null
            while (true) {
                // Index 0 stores __typename. Any other result takes the else branch, which ends
                // the loop. Other fields of the object are read later by the fragment adapter.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment fields
            reader.rewind()
            // After the rewind, the fragment adapter sees the whole object from its start and
            // picks out its own fields. This only works when the reader can go back, which Node
            // arranges by calling obj(true).
            val historyUserFragment = HistoryUserFragmentImpl_ResponseAdapter.HistoryUserFragment.fromJson(reader, customScalarAdapters)
            // If __typename never appeared in the object, the !! below throws a
            // NullPointerException instead of building an Actor.
            return ViewIssuesHistoryRequestQuery.Actor(
                __typename!!,
                historyUserFragment
            )
        }

        /**
         * The fragment's fields go into the same JSON object right after __typename, not into a
         * nested object. This matches how fromJson reads them from one object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesHistoryRequestQuery.Actor) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            HistoryUserFragmentImpl_ResponseAdapter.HistoryUserFragment.toJson(writer, customScalarAdapters, value.historyUserFragment)
        }
    }

    object CreationInfo : Adapter<ViewIssuesHistoryRequestQuery.CreationInfo> {
        /**
         * All three fields are optional in the model, so any of them may be missing from the JSON
         * without causing an error.
         */
        val RESPONSE_NAMES = listOf("creator", "i18nDescription", "timestamp")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesHistoryRequestQuery.CreationInfo {
            var creator: ViewIssuesHistoryRequestQuery.Creator? = null
            var i18nDescription: String? = null
            var timestamp: Long? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Wrapping with nullable lets a JSON null produce a null creator. Wrapping
                    // with obj reads the surrounding object and hands its contents to
                    // Creator.fromJson.
                    0 -> creator = Creator.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> i18nDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> timestamp = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Any field absent from the JSON stays null here, so this method never throws for a
            // missing key.
            return ViewIssuesHistoryRequestQuery.CreationInfo(
                creator = creator,
                i18nDescription = i18nDescription,
                timestamp = timestamp
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesHistoryRequestQuery.CreationInfo) {
            // All three keys are always written, so a null property shows up in the JSON as an
            // explicit null rather than a missing key.
            writer.name("creator")
            Creator.obj().nullable().toJson(writer, customScalarAdapters, value.creator)
            writer.name("i18nDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.i18nDescription)
            writer.name("timestamp")
            LongAdapter.nullable().toJson(writer, customScalarAdapters, value.timestamp)
        }
    }

    object Creator : Adapter<ViewIssuesHistoryRequestQuery.Creator> {
        /**
         * Every Creator field is read with NullableStringAdapter, so any subset of them may be
         * null or absent.
         */
        val RESPONSE_NAMES = listOf("accountId", "displayName", "avatarUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesHistoryRequestQuery.Creator {
            var accountId: String? = null
            var displayName: String? = null
            var avatarUrl: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ViewIssuesHistoryRequestQuery.Creator(
                accountId = accountId,
                displayName = displayName,
                avatarUrl = avatarUrl
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesHistoryRequestQuery.Creator) {
            writer.name("accountId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
            writer.name("displayName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
            writer.name("avatarUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
        }
    }

    /**
     * Root adapter for the query's data object. Its only field, viewIssue, may be null.
     */
    object Data : Adapter<ViewIssuesHistoryRequestQuery.Data> {
        val RESPONSE_NAMES = listOf("viewIssue")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesHistoryRequestQuery.Data {
            var viewIssue: ViewIssuesHistoryRequestQuery.ViewIssue? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // For example, {"viewIssue": null} produces Data(viewIssue = null) and does
                    // not call ViewIssue.fromJson at all.
                    0 -> viewIssue = ViewIssue.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ViewIssuesHistoryRequestQuery.Data(
                viewIssue = viewIssue
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesHistoryRequestQuery.Data) {
            writer.name("viewIssue")
            ViewIssue.obj().nullable().toJson(writer, customScalarAdapters, value.viewIssue)
        }
    }

    /**
     * Works the same way as Actor, except that the fragment read after the rewind is
     * HistoryValueFragment instead of HistoryUserFragment.
     */
    object From : Adapter<ViewIssuesHistoryRequestQuery.From> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesHistoryRequestQuery.From {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment fields
            reader.rewind()
            // The reader is back at the start of the object, so this call can also read __typename
            // along with the fragment's own fields.
            val historyValueFragment = HistoryValueFragmentImpl_ResponseAdapter.HistoryValueFragment.fromJson(reader, customScalarAdapters)
            return ViewIssuesHistoryRequestQuery.From(
                __typename!!,
                historyValueFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesHistoryRequestQuery.From) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            HistoryValueFragmentImpl_ResponseAdapter.HistoryValueFragment.toJson(writer, customScalarAdapters, value.historyValueFragment)
        }
    }

    /**
     * isLast is optional, but nodes is required.
     */
    object History : Adapter<ViewIssuesHistoryRequestQuery.History> {
        val RESPONSE_NAMES = listOf("isLast", "nodes")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesHistoryRequestQuery.History {
            var isLast: Boolean? = null
            var nodes: List<ViewIssuesHistoryRequestQuery.Node>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isLast = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // The list wrapper reads a JSON array and passes each element to Node's object
                    // adapter. For example, {"isLast": true, "nodes": []} produces History(isLast
                    // = true, nodes = an empty list).
                    1 -> nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the nodes key is missing, nodes stays null and the !! below throws. An isLast of
            // null is passed through as it is.
            return ViewIssuesHistoryRequestQuery.History(
                isLast = isLast,
                nodes = nodes!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesHistoryRequestQuery.History) {
            writer.name("isLast")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLast)
            writer.name("nodes")
            // Writes the nodes array with the same list-of-objects wrapping that fromJson uses to
            // read it.
            Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
        }
    }

    object Node : Adapter<ViewIssuesHistoryRequestQuery.Node> {
        /**
         * Six fields. Their indices 0 to 5 match the when branches below.
         */
        val RESPONSE_NAMES = listOf("id", "actor", "from", "to", "timestamp", "i18nDescription")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesHistoryRequestQuery.Node {
            var id: String? = null
            var actor: ViewIssuesHistoryRequestQuery.Actor? = null
            var from: ViewIssuesHistoryRequestQuery.From? = null
            var to: ViewIssuesHistoryRequestQuery.To? = null
            var timestamp: Long? = null
            var i18nDescription: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The true argument to obj asks for the object to be buffered before Actor
                    // reads it. The rewind inside Actor, From and To needs that buffering to read
                    // the object a second time. Removing it would break fragment parsing.
                    1 -> actor = Actor.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    2 -> from = From.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> to = To.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // timestamp is read as a nullable Long. Nothing here converts it, so its unit
                    // is whatever the server sends.
                    4 -> timestamp = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                    5 -> i18nDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id is the only required Node field, so a node without an id makes the !! below
            // throw. actor, from and to stay null when they are absent or null.
            return ViewIssuesHistoryRequestQuery.Node(
                id = id!!,
                actor = actor,
                from = from,
                to = to,
                timestamp = timestamp,
                i18nDescription = i18nDescription
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesHistoryRequestQuery.Node) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("actor")
            // Writing uses obj(true) as well, so the wrappers stay the same in both directions.
            Actor.obj(true).nullable().toJson(writer, customScalarAdapters, value.actor)
            writer.name("from")
            From.obj(true).nullable().toJson(writer, customScalarAdapters, value.from)
            writer.name("to")
            To.obj(true).nullable().toJson(writer, customScalarAdapters, value.to)
            writer.name("timestamp")
            LongAdapter.nullable().toJson(writer, customScalarAdapters, value.timestamp)
            writer.name("i18nDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.i18nDescription)
        }
    }

    /**
     * Same as From. Both From and To read their values through HistoryValueFragment, so the two
     * sides of a change share one value shape.
     */
    object To : Adapter<ViewIssuesHistoryRequestQuery.To> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesHistoryRequestQuery.To {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment fields
            reader.rewind()
            // Reads the value's fragment fields from the rewound object, just as From does.
            val historyValueFragment = HistoryValueFragmentImpl_ResponseAdapter.HistoryValueFragment.fromJson(reader, customScalarAdapters)
            return ViewIssuesHistoryRequestQuery.To(
                __typename!!,
                historyValueFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesHistoryRequestQuery.To) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            HistoryValueFragmentImpl_ResponseAdapter.HistoryValueFragment.toJson(writer, customScalarAdapters, value.historyValueFragment)
        }
    }

    /**
     * The issue object: a required string id, an optional numeric issueId, and optional
     * creationInfo and history.
     */
    object ViewIssue : Adapter<ViewIssuesHistoryRequestQuery.ViewIssue> {
        val RESPONSE_NAMES = listOf("id", "issueId", "creationInfo", "history")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesHistoryRequestQuery.ViewIssue {
            var id: String? = null
            var issueId: Long? = null
            var creationInfo: ViewIssuesHistoryRequestQuery.CreationInfo? = null
            var history: ViewIssuesHistoryRequestQuery.History? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // issueId is a Long separate from the string id. For example, {"id": "x",
                    // "issueId": 10} produces id = "x" and issueId = 10L, while a missing issueId
                    // leaves it null.
                    1 -> issueId = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                    2 -> creationInfo = CreationInfo.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> history = History.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the id key is missing, the !! below throws. creationInfo or history being null
            // just gives a ViewIssue without that part.
            return ViewIssuesHistoryRequestQuery.ViewIssue(
                id = id!!,
                issueId = issueId,
                creationInfo = creationInfo,
                history = history
            )
        }

        /**
         * Fields are written in the same order as RESPONSE_NAMES. Nullable values are written as
         * explicit JSON nulls.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesHistoryRequestQuery.ViewIssue) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("issueId")
            LongAdapter.nullable().toJson(writer, customScalarAdapters, value.issueId)
            writer.name("creationInfo")
            CreationInfo.obj().nullable().toJson(writer, customScalarAdapters, value.creationInfo)
            writer.name("history")
            History.obj().nullable().toJson(writer, customScalarAdapters, value.history)
        }
    }
}
