/*
 * Converts the JSON response of RequestUserBoardSearchQuery to its Kotlin data classes and back,
 * with one nested adapter for each level of the result. Reading goes down Data, then Search, then
 * Search1, then each Edge, then Node. At Node the same JSON object is read twice: once for
 * __typename, then after a rewind by BoardSearchResultsFragmentImpl_ResponseAdapter. Unlike the
 * board search adapter of MobileGetBoardSearchQuery, individual edges in the list may be null.
 * Writing follows the same path and emits the keys in the same order.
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
import com.atlassian.android.jira.agql.graphql.RequestUserBoardSearchQuery
import com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragmentImpl_ResponseAdapter

object RequestUserBoardSearchQuery_ResponseAdapter {
  object Data : Adapter<RequestUserBoardSearchQuery.Data> {
    /**
     * The single key "search" is index 0, which is the branch selectName leads to in the loop
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestUserBoardSearchQuery.Data {
      var _search: RequestUserBoardSearchQuery.Search? = null

      // Keys are read until selectName returns anything but 0. A repeated "search" key overwrites
      // the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _search = Search.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing "search" key leaves search null in the result and raises no error.
      return RequestUserBoardSearchQuery.Data(
        search = _search
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestUserBoardSearchQuery.Data,
    ) {
      writer.name("search")
      Search.obj().nullable().toJson(writer, customScalarAdapters, value.search)
    }
  }

  object Search : Adapter<RequestUserBoardSearchQuery.Search> {
    /**
     * The inner search object sits under a key that is also named "search", and Search1 holds that
     * inner object.
     */
    val RESPONSE_NAMES: List<String> = listOf("search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestUserBoardSearchQuery.Search {
      var _search: RequestUserBoardSearchQuery.Search1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _search = Search1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RequestUserBoardSearchQuery.Search(
        search = _search
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestUserBoardSearchQuery.Search,
    ) {
      writer.name("search")
      Search1.obj().nullable().toJson(writer, customScalarAdapters, value.search)
    }
  }

  object Search1 : Adapter<RequestUserBoardSearchQuery.Search1> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestUserBoardSearchQuery.Search1 {
      // The element type is Edge?, because individual array entries may be JSON null.
      var _edges: List<RequestUserBoardSearchQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() goes inside list(), so each element may be null, while the list itself may
          // not. For example, [null, {"node": ...}] yields a list whose first entry is null.
          0 -> _edges = Edge.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If edges never appeared, _edges is still null and !! throws a NullPointerException.
      return RequestUserBoardSearchQuery.Search1(
        edges = _edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestUserBoardSearchQuery.Search1,
    ) {
      writer.name("edges")
      // Writing uses the same nullable-element list adapter, so null edges are written back as
      // JSON nulls in the array.
      Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<RequestUserBoardSearchQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestUserBoardSearchQuery.Edge {
      var _node: RequestUserBoardSearchQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node, so Node.fromJson can rewind over it.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RequestUserBoardSearchQuery.Edge(
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestUserBoardSearchQuery.Edge,
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<RequestUserBoardSearchQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestUserBoardSearchQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind returns to the start of the node, so the fragment adapter reads every one of
      // its fields, including any that came before __typename.
      reader.rewind()
      val _boardSearchResultsFragment = BoardSearchResultsFragmentImpl_ResponseAdapter.BoardSearchResultsFragment.fromJson(reader, customScalarAdapters)

      // __typename is required, and a node without it throws here at !!.
      return RequestUserBoardSearchQuery.Node(
        __typename = __typename!!,
        boardSearchResultsFragment = _boardSearchResultsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestUserBoardSearchQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No key name is written first, so the fragment's fields go into the same node object right
      // after __typename.
      BoardSearchResultsFragmentImpl_ResponseAdapter.BoardSearchResultsFragment.toJson(writer, customScalarAdapters, value.boardSearchResultsFragment)
    }
  }
}
