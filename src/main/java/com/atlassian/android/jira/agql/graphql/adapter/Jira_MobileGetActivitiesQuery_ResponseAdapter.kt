/*
 * Reads and writes the JSON response of Jira_MobileGetActivitiesQuery, one adapter per nested
 * selection. Parsing runs top-down: Data hands the activities object to Activities, then
 * MyActivities, All and each Edge, whose Node holds an Issue with its Event list and an Extension.
 * Each fromJson walks keys with selectName against its RESPONSE_NAMES, keeps matches in local
 * variables and builds the model once the object ends; toJson writes the same keys back in list
 * order. Extension is read from a buffered copy so it can rewind and read the issue fragment's
 * keys from the same object.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.agql.graphql.Jira_MobileGetActivitiesQuery
import com.atlassian.android.jira.agql.graphql.type.ActivityEventType

object Jira_MobileGetActivitiesQuery_ResponseAdapter {
    /**
     * Root adapter; it never calls beginObject, so the reader must already be positioned inside
     * the response's data object.
     */
    object Data: Adapter<Jira_MobileGetActivitiesQuery.Data> {

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivitiesQuery.Data {
        // Null if the key is missing or its value is JSON null; no other field is needed to build
        // Data.
        var _activities : Jira_MobileGetActivitiesQuery.Activities? = null
        while (true) {
          // selectName gives the index of a key from RESPONSE_NAMES, skipping keys not listed;
          // when no listed key is left it returns a value no branch matches, and the loop breaks.
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj() opens and closes the nested object around Activities.fromJson; nullable()
            // turns a JSON null into Kotlin null instead of failing.
            0 -> _activities = Activities.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Built only after the loop, when every key of the object has been consumed.
        return Jira_MobileGetActivitiesQuery.Data(
            activities = _activities
        )
      }

      /**
       * Writes the key even when activities is null, so the output always has it, as JSON null in
       * that case.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivitiesQuery.Data) {
        writer.name("activities")
        Activities.obj().nullable().toJson(writer, customScalarAdapters, value.activities)
      }

      /**
       * Positions here are the when branch numbers: index 0 must stay "activities".
       */
      val RESPONSE_NAMES: List<String> = listOf(
          "activities"
      )
    }

    object Activities: Adapter<Jira_MobileGetActivitiesQuery.Activities> {

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivitiesQuery.Activities {
        // Same pattern one level down: only myActivities is read, and a missing key leaves it
        // null.
        var _myActivities : Jira_MobileGetActivitiesQuery.MyActivities? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _myActivities = MyActivities.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivitiesQuery.Activities(
            myActivities = _myActivities
        )
      }

      /**
       * Mirrors fromJson: the myActivities key is written even when its value is null.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivitiesQuery.Activities) {
        writer.name("myActivities")
        MyActivities.obj().nullable().toJson(writer, customScalarAdapters, value.myActivities)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "myActivities"
      )
    }

    object MyActivities: Adapter<Jira_MobileGetActivitiesQuery.MyActivities> {

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivitiesQuery.MyActivities {
        var _all : Jira_MobileGetActivitiesQuery.All? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _all = All.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivitiesQuery.MyActivities(
            all = _all
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivitiesQuery.MyActivities) {
        writer.name("all")
        All.obj().nullable().toJson(writer, customScalarAdapters, value.all)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "all"
      )
    }

    object All: Adapter<Jira_MobileGetActivitiesQuery.All> {

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivitiesQuery.All {
        // Both fields are optional; a missing key leaves its variable null.
        var _pageInfo : Jira_MobileGetActivitiesQuery.PageInfo? = null
        // Null when the array is absent or JSON null; an empty array gives an empty list.
        var _edges : List<Jira_MobileGetActivitiesQuery.Edge>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _pageInfo = PageInfo.obj().nullable().fromJson(reader, customScalarAdapters)
            // Each array element goes through Edge.obj(), which is not nullable, so a null element
            // inside the array fails the read while a null array is accepted.
            1 -> _edges = Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivitiesQuery.All(
            pageInfo = _pageInfo,
            edges = _edges
        )
      }

      /**
       * pageInfo is written before edges, matching RESPONSE_NAMES order; a null list is written as
       * JSON null.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivitiesQuery.All) {
        writer.name("pageInfo")
        PageInfo.obj().nullable().toJson(writer, customScalarAdapters, value.pageInfo)

        writer.name("edges")
        Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      }

      /**
       * Matching is by name, so {"edges":[…],"pageInfo":{…}} still puts edges in branch 1 and
       * pageInfo in branch 0.
       */
      val RESPONSE_NAMES: List<String> = listOf(
          "pageInfo",
          "edges"
      )
    }

    object PageInfo: Adapter<Jira_MobileGetActivitiesQuery.PageInfo> {

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivitiesQuery.PageInfo {
        var _hasNextPage : Boolean? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // BooleanAdapter is not nullable, so a JSON null here fails the read.
            0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // hasNextPage is required: if the key never appeared, !! throws NullPointerException.
        return Jira_MobileGetActivitiesQuery.PageInfo(
            hasNextPage = _hasNextPage!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivitiesQuery.PageInfo) {
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "hasNextPage"
      )
    }

    object Edge: Adapter<Jira_MobileGetActivitiesQuery.Edge> {

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivitiesQuery.Edge {
        var _cursor : String? = null
        var _node : Jira_MobileGetActivitiesQuery.Node? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // cursor is required the same way: a null value fails in StringAdapter and a missing
            // key fails at !! below.
            0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivitiesQuery.Edge(
            cursor = _cursor!!,
            node = _node
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivitiesQuery.Edge) {
        writer.name("cursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

        writer.name("node")
        Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "cursor",
          "node"
      )
    }

    object Node: Adapter<Jira_MobileGetActivitiesQuery.Node> {

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivitiesQuery.Node {
        var _timestamp : String? = null
        var _issue : Jira_MobileGetActivitiesQuery.Issue? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // timestamp is kept as the raw string, with no date parsing.
            0 -> _timestamp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _issue = Issue.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivitiesQuery.Node(
            timestamp = _timestamp,
            issue = _issue
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivitiesQuery.Node) {
        writer.name("timestamp")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.timestamp)

        writer.name("issue")
        Issue.obj().nullable().toJson(writer, customScalarAdapters, value.issue)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "timestamp",
          "issue"
      )
    }

    /**
     * Issue is the only selection with a polymorphic child; its extension field is the one read
     * through a buffered object.
     */
    object Issue: Adapter<Jira_MobileGetActivitiesQuery.Issue> {

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivitiesQuery.Issue {
        var _id : String? = null
        var _issueId : String? = null
        var _summary : String? = null
        var _iconUrl : String? = null
        var _events : List<Jira_MobileGetActivitiesQuery.Event>? = null
        var _extension : Jira_MobileGetActivitiesQuery.Extension? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Only id is required; the other five may be missing or null.
            0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _issueId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> _summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> _iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            4 -> _events = Event.obj().list().nullable().fromJson(reader, customScalarAdapters)
            // obj(true) buffers the whole extension object so Extension.fromJson can rewind it and
            // read it twice.
            5 -> _extension = Extension.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivitiesQuery.Issue(
            id = _id!!,
            issueId = _issueId,
            summary = _summary,
            iconUrl = _iconUrl,
            events = _events,
            extension = _extension
        )
      }

      /**
       * Writes the six keys in RESPONSE_NAMES order, nulls included.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivitiesQuery.Issue) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("issueId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueId)

        writer.name("summary")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)

        writer.name("iconUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)

        writer.name("events")
        Event.obj().list().nullable().toJson(writer, customScalarAdapters, value.events)

        writer.name("extension")
        Extension.obj(true).nullable().toJson(writer, customScalarAdapters, value.extension)
      }

      /**
       * Six names for branches 0 to 5; their order must match the when in fromJson.
       */
      val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "issueId",
          "summary",
          "iconUrl",
          "events",
          "extension"
      )
    }

    object Event: Adapter<Jira_MobileGetActivitiesQuery.Event> {

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivitiesQuery.Event {
        var _eventType : ActivityEventType? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() handles JSON null before ActivityEventTypeAdapter is reached, so that
            // adapter is not called for a null value.
            0 -> _eventType = ActivityEventTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivitiesQuery.Event(
            eventType = _eventType
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivitiesQuery.Event) {
        writer.name("eventType")
        ActivityEventTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.eventType)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "eventType"
      )
    }

    object OnActivitiesJiraIssue: Adapter<Jira_MobileGetActivitiesQuery.OnActivitiesJiraIssue> {

      /**
       * Runs on the rewound Extension reader, so __typename and any other unlisted keys are
       * skipped and only issueKey is kept.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivitiesQuery.OnActivitiesJiraIssue {
        var _issueKey : String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _issueKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivitiesQuery.OnActivitiesJiraIssue(
            issueKey = _issueKey
        )
      }

      /**
       * Writes issueKey with no beginObject, so the key lands in whichever object the caller has
       * open, here the extension object.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivitiesQuery.OnActivitiesJiraIssue) {
        writer.name("issueKey")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueKey)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "issueKey"
      )
    }

    object Extension: Adapter<Jira_MobileGetActivitiesQuery.Extension> {

      /**
       * This first pass looks only at __typename; the issue extension's keys are read after a
       * rewind of the buffered object.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivitiesQuery.Extension {
        var __typename : String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        val __typename_ = __typename
        // A missing __typename throws IllegalStateException with this message; the type check
        // below needs it.
        check(__typename_ !== null, {
          "__typename was not found"
        })

        var _onActivitiesJiraIssue : Jira_MobileGetActivitiesQuery.OnActivitiesJiraIssue? = null
        // True only when __typename is "ActivitiesJiraIssue": then the fragment is read; for any
        // other type name onActivitiesJiraIssue stays null and the object is not read again.
        if (possibleTypes("ActivitiesJiraIssue").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
          // rewind goes back to the start of the buffered object; this works because Issue reads
          // extension with obj(true).
          reader.rewind()
          _onActivitiesJiraIssue = OnActivitiesJiraIssue.fromJson(reader, customScalarAdapters)
        }

        return Jira_MobileGetActivitiesQuery.Extension(
            __typename = __typename_,
            onActivitiesJiraIssue = _onActivitiesJiraIssue
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivitiesQuery.Extension) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fragment fields are written into the same object right after __typename, and only when
        // the fragment was read.
        if (value.onActivitiesJiraIssue != null) {
          OnActivitiesJiraIssue.toJson(writer, customScalarAdapters, value.onActivitiesJiraIssue)
        }
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
      )
    }

    /**
     * An event type this build doesn't know reads as ActivityEventType.$UNKNOWN rather than failing.
     */
    object ActivityEventTypeAdapter: Adapter<ActivityEventType> {
      /**
       * The !! fails on a JSON null; Event's nullable() wrapper keeps null from reaching this
       * point.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivityEventType =
          ActivityEventType.safeValueOf(reader.nextString()!!)

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActivityEventType) {
        writer.value(value.rawValue())
      }
    }
}
