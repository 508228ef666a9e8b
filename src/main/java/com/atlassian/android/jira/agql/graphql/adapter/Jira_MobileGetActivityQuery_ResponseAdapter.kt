/*
 * Converts the JSON response of the mobile activity query into generated model objects and back,
 * with one nested adapter for each selection level. Parsing descends Data → Activity → MyActivity
 * → All (page info plus a list of edges) → Edge → Node, where each node splits into an Event and
 * an Object whose data is polymorphic. Each fromJson collects fields into local nullable slots in
 * whatever order the JSON gives them, then builds the model and throws if a required field is
 * missing. Polymorphic levels are read through buffered readers so they can rewind and reparse the
 * same object as an issue, a comment or the shared issue fragment. Each toJson writes fields back
 * in RESPONSE_NAMES order.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.agql.graphql.Jira_MobileGetActivityQuery
import com.atlassian.android.jira.agql.graphql.fragment.IssueFragmentImpl_ResponseAdapter

/**
 * Every nested adapter here is a stateless singleton, so the same instance can serve any number of
 * parses.
 */
object Jira_MobileGetActivityQuery_ResponseAdapter {
    object Data: Adapter<Jira_MobileGetActivityQuery.Data> {

      /**
       * Reads the single top-level "activity" field; a JSON null and an absent key both leave
       * activity null, because the slot starts as null and the adapter is nullable.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivityQuery.Data {
        var _activity : Jira_MobileGetActivityQuery.Activity? = null
        // selectName gives the index of the next field name within RESPONSE_NAMES, and any other
        // result ends the loop, so the JSON may list fields in any order.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _activity = Activity.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivityQuery.Data(
            activity = _activity
        )
      }

      /**
       * The nullable wrapper writes a JSON null when value.activity is null, so the "activity" key
       * is always present in the output.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivityQuery.Data) {
        writer.name("activity")
        Activity.obj().nullable().toJson(writer, customScalarAdapters, value.activity)
      }

      /**
       * The indices in this list must match the when branches in fromJson; reordering one without
       * the other would store values in the wrong slot.
       */
      val RESPONSE_NAMES: List<String> = listOf(
          "activity"
      )
    }

    object Activity: Adapter<Jira_MobileGetActivityQuery.Activity> {

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivityQuery.Activity {
        // Same shape as Data one level down: myActivity is optional and stays null when absent.
        var _myActivity : Jira_MobileGetActivityQuery.MyActivity? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _myActivity = MyActivity.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivityQuery.Activity(
            myActivity = _myActivity
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivityQuery.Activity) {
        writer.name("myActivity")
        MyActivity.obj().nullable().toJson(writer, customScalarAdapters, value.myActivity)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "myActivity"
      )
    }

    object MyActivity: Adapter<Jira_MobileGetActivityQuery.MyActivity> {

      /**
       * Unlike the levels above, "all" is required: an absent key leaves the slot null and the !!
       * at construction throws a NullPointerException.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivityQuery.MyActivity {
        var _all : Jira_MobileGetActivityQuery.All? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _all = All.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivityQuery.MyActivity(
            all = _all!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivityQuery.MyActivity) {
        writer.name("all")
        All.obj().toJson(writer, customScalarAdapters, value.all)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "all"
      )
    }

    object All: Adapter<Jira_MobileGetActivityQuery.All> {

      /**
       * Builds one page of results: pageInfo and edges must both be present, while an empty edges
       * array is kept as an empty list, e.g. {"edges":[],"pageInfo":{"hasNextPage":false}} parses
       * fine in that order.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivityQuery.All {
        var _pageInfo : Jira_MobileGetActivityQuery.PageInfo? = null
        var _edges : List<Jira_MobileGetActivityQuery.Edge>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
            // list() applies the object adapter to each array element in order, so the list keeps
            // the server's edge order.
            1 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivityQuery.All(
            pageInfo = _pageInfo!!,
            edges = _edges!!
        )
      }

      /**
       * Writes pageInfo before edges whatever order they were read in.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivityQuery.All) {
        writer.name("pageInfo")
        PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)

        writer.name("edges")
        Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "pageInfo",
          "edges"
      )
    }

    object PageInfo: Adapter<Jira_MobileGetActivityQuery.PageInfo> {

      /**
       * hasNextPage is required; if the key is missing, the !! below throws.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivityQuery.PageInfo {
        var _hasNextPage : Boolean? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivityQuery.PageInfo(
            hasNextPage = _hasNextPage!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivityQuery.PageInfo) {
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "hasNextPage"
      )
    }

    object Edge: Adapter<Jira_MobileGetActivityQuery.Edge> {

      /**
       * Each edge needs both a cursor string and a node; the cursor is kept as an opaque string
       * and is not interpreted here.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivityQuery.Edge {
        var _cursor : String? = null
        var _node : Jira_MobileGetActivityQuery.Node? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivityQuery.Edge(
            cursor = _cursor!!,
            node = _node!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivityQuery.Edge) {
        writer.name("cursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

        writer.name("node")
        Node.obj().toJson(writer, customScalarAdapters, value.node)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "cursor",
          "node"
      )
    }

    object Node: Adapter<Jira_MobileGetActivityQuery.Node> {

      /**
       * A node pairs a required event with a required object; if either key is missing,
       * construction throws.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivityQuery.Node {
        var _event : Jira_MobileGetActivityQuery.Event? = null
        var _object : Jira_MobileGetActivityQuery.Object? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _event = Event.obj().fromJson(reader, customScalarAdapters)
            1 -> _object = Object.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // The backticks are needed because object is a Kotlin keyword.
        return Jira_MobileGetActivityQuery.Node(
            event = _event!!,
            `object` = _object!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivityQuery.Node) {
        writer.name("event")
        Event.obj().toJson(writer, customScalarAdapters, value.event)

        writer.name("object")
        Object.obj().toJson(writer, customScalarAdapters, value.`object`)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "event",
          "object"
      )
    }

    object Object: Adapter<Jira_MobileGetActivityQuery.Object> {

      /**
       * data is optional and is read through obj(true), which buffers the whole nested object so
       * Data1 can rewind over it more than once.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivityQuery.Object {
        var _data : Jira_MobileGetActivityQuery.Data1? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _data = Data1.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivityQuery.Object(
            data = _data
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivityQuery.Object) {
        writer.name("data")
        Data1.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "data"
      )
    }

    object Data1: Adapter<Jira_MobileGetActivityQuery.Data1> {

      /**
       * Resolves the concrete type before reading any type-specific field: the first pass keeps
       * only __typename, and the type conditions below decide which branches to parse.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivityQuery.Data1 {
        var __typename : String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // check throws an IllegalStateException with the message below when __typename was never
        // read; after it, the value is treated as a non-null String.
        val __typename_ = __typename
        check(__typename_ !== null, {
          "__typename was not found"
        })

        // Each matching type condition re-reads the buffered object from the start
        var _onJiraIssue : Jira_MobileGetActivityQuery.OnJiraIssue? = null
        // Worked example: "JiraIssue" matches only this condition, so onJiraIssue is filled and
        // onJiraComment stays null; "JiraServiceManagementComment" fills only onJiraComment; any
        // other type name leaves both null but still returns a Data1 carrying that name.
        if (possibleTypes("JiraIssue").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
          // rewind only works because Object parsed this value with Data1.obj(true); without that
          // buffering, the fields passed over in the first pass could not be read again.
          reader.rewind()
          _onJiraIssue = OnJiraIssue.fromJson(reader, customScalarAdapters)
        }

        var _onJiraComment : Jira_MobileGetActivityQuery.OnJiraComment? = null
        // The two comment type names share one branch, so both produce the same OnJiraComment
        // shape.
        if (possibleTypes("JiraPlatformComment", "JiraServiceManagementComment").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          _onJiraComment = OnJiraComment.fromJson(reader, customScalarAdapters)
        }

        return Jira_MobileGetActivityQuery.Data1(
            __typename = __typename_,
            onJiraIssue = _onJiraIssue,
            onJiraComment = _onJiraComment
        )
      }

      /**
       * Branch fields go into the same JSON object as __typename with no key of their own, so the
       * output stays flat like the input; a null branch writes nothing.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivityQuery.Data1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        if (value.onJiraIssue != null) {
          OnJiraIssue.toJson(writer, customScalarAdapters, value.onJiraIssue)
        }
        if (value.onJiraComment != null) {
          OnJiraComment.toJson(writer, customScalarAdapters, value.onJiraComment)
        }
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
      )
    }

    object OnJiraIssue: Adapter<Jira_MobileGetActivityQuery.OnJiraIssue> {

      /**
       * Reads __typename first, then rewinds so the shared issue fragment adapter can read the
       * same object from its start, including fields this adapter does not select.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivityQuery.OnJiraIssue {
        var __typename : String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // The !! below throws only if the object has no __typename; Data1 has already checked the
        // same buffered object before calling here.
        val __typename_ = __typename
        reader.rewind()
        val issueFragment = IssueFragmentImpl_ResponseAdapter.IssueFragment.fromJson(reader, customScalarAdapters)

        return Jira_MobileGetActivityQuery.OnJiraIssue(
            __typename = __typename_!!,
            issueFragment = issueFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivityQuery.OnJiraIssue) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields are merged into the current object, not nested under a key.
        IssueFragmentImpl_ResponseAdapter.IssueFragment.toJson(writer, customScalarAdapters, value.issueFragment)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
      )
    }

    object OnJiraComment: Adapter<Jira_MobileGetActivityQuery.OnJiraComment> {

      /**
       * commentId is required; issue is optional and is buffered because Issue rewinds to parse
       * its fragment.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivityQuery.OnJiraComment {
        var _commentId : String? = null
        var _issue : Jira_MobileGetActivityQuery.Issue? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _commentId = StringAdapter.fromJson(reader, customScalarAdapters)
            // obj(true) buffers the issue object, which is what lets Issue.fromJson call rewind
            // after reading __typename.
            1 -> _issue = Issue.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivityQuery.OnJiraComment(
            commentId = _commentId!!,
            issue = _issue
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivityQuery.OnJiraComment) {
        writer.name("commentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.commentId)

        writer.name("issue")
        Issue.obj(true).nullable().toJson(writer, customScalarAdapters, value.issue)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "commentId",
          "issue"
      )
    }

    /**
     * Event holds raw strings; the timestamp is neither parsed nor validated here.
     */
    object Event: Adapter<Jira_MobileGetActivityQuery.Event> {

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivityQuery.Event {
        // Both timestamp and eventType are required; if either is missing, the !! at construction
        // throws.
        var _timestamp : String? = null
        var _eventType : String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _timestamp = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _eventType = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return Jira_MobileGetActivityQuery.Event(
            timestamp = _timestamp!!,
            eventType = _eventType!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivityQuery.Event) {
        writer.name("timestamp")
        StringAdapter.toJson(writer, customScalarAdapters, value.timestamp)

        writer.name("eventType")
        StringAdapter.toJson(writer, customScalarAdapters, value.eventType)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "timestamp",
          "eventType"
      )
    }

    object Issue: Adapter<Jira_MobileGetActivityQuery.Issue> {

      /**
       * Follows the same two-pass pattern as OnJiraIssue, and its rewind depends on the buffering
       * set up by Issue.obj(true) in OnJiraComment.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivityQuery.Issue {
        var __typename : String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        val __typename_ = __typename
        reader.rewind()
        // Reads the fragment from the start of the object, so the fragment sees the full issue
        // object, __typename included.
        val issueFragment = IssueFragmentImpl_ResponseAdapter.IssueFragment.fromJson(reader, customScalarAdapters)

        return Jira_MobileGetActivityQuery.Issue(
            __typename = __typename_!!,
            issueFragment = issueFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Jira_MobileGetActivityQuery.Issue) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // As in OnJiraIssue, the fragment's fields are written inline after __typename.
        IssueFragmentImpl_ResponseAdapter.IssueFragment.toJson(writer, customScalarAdapters, value.issueFragment)
      }

      val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
      )
    }
}
