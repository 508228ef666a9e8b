/*
 * Converts the JSON response of QuickAccessSearchQuery to its Kotlin data classes and back, with
 * one nested adapter for each level of the result. Reading goes down Data, then Search, then
 * Search1, then each Edge, then Node. Each level uses obj(), nullable() or list() around the next
 * level's adapter, depending on the field's shape. At Node the reader reads __typename, rewinds,
 * and gives the same JSON object to QuickAccessSearchResultFragmentImpl_ResponseAdapter, which
 * decodes the result fields. Writing follows the same path and emits the keys in the same order.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.QuickAccessSearchQuery
import com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragmentImpl_ResponseAdapter

object QuickAccessSearchQuery_ResponseAdapter {
  object Data : Adapter<QuickAccessSearchQuery.Data> {
    /**
     * selectName returns a key's index in this list, so the single entry "search" is branch 0
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuickAccessSearchQuery.Data {
      var _search: QuickAccessSearchQuery.Search? = null

      // The loop reads keys until selectName returns something other than 0. If "search" repeats,
      // the last value read wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() makes a JSON null come back as a Kotlin null, without calling
          // Search.fromJson.
          0 -> _search = Search.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response has no "search" key, the result has search = null rather than failing.
      return QuickAccessSearchQuery.Data(
        search = _search
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuickAccessSearchQuery.Data,
    ) {
      writer.name("search")
      Search.obj().nullable().toJson(writer, customScalarAdapters, value.search)
    }
  }

  object Search : Adapter<QuickAccessSearchQuery.Search> {
    /**
     * The nested key is "search" again: the top-level search object contains an inner search
     * object, and Search1 holds the inner one.
     */
    val RESPONSE_NAMES: List<String> = listOf("search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuickAccessSearchQuery.Search {
      var _search: QuickAccessSearchQuery.Search1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _search = Search1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return QuickAccessSearchQuery.Search(
        search = _search
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuickAccessSearchQuery.Search,
    ) {
      writer.name("search")
      Search1.obj().nullable().toJson(writer, customScalarAdapters, value.search)
    }
  }

  object Search1 : Adapter<QuickAccessSearchQuery.Search1> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuickAccessSearchQuery.Search1 {
      var _edges: List<QuickAccessSearchQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() decodes a JSON array, passing each element to Edge's object adapter. The
          // elements are not wrapped in nullable().
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // edges must appear in the response. If it never does, _edges is still null, so !! throws a
      // NullPointerException and the parse fails.
      return QuickAccessSearchQuery.Search1(
        edges = _edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuickAccessSearchQuery.Search1,
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<QuickAccessSearchQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuickAccessSearchQuery.Edge {
      var _node: QuickAccessSearchQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object, which lets Node.fromJson rewind and read it again.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return QuickAccessSearchQuery.Edge(
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuickAccessSearchQuery.Edge,
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<QuickAccessSearchQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuickAccessSearchQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding goes back to the start of the node, so the fragment adapter reads all of its
      // fields and not only those after __typename.
      reader.rewind()
      val _quickAccessSearchResultFragment = QuickAccessSearchResultFragmentImpl_ResponseAdapter.QuickAccessSearchResultFragment.fromJson(reader, customScalarAdapters)

      // A node missing __typename throws a NullPointerException here at !!, after the fragment has
      // already been parsed.
      return QuickAccessSearchQuery.Node(
        __typename = __typename!!,
        quickAccessSearchResultFragment = _quickAccessSearchResultFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuickAccessSearchQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // There is no writer.name call before this line, so the fragment adapter writes its fields
      // into the same node object, right after __typename. This mirrors how fromJson read them.
      QuickAccessSearchResultFragmentImpl_ResponseAdapter.QuickAccessSearchResultFragment.toJson(writer, customScalarAdapters, value.quickAccessSearchResultFragment)
    }
  }
}
