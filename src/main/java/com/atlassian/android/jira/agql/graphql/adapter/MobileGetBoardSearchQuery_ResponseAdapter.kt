/*
 * Converts the JSON response of MobileGetBoardSearchQuery to its Kotlin data classes and back,
 * with one nested adapter for each level of the result. Reading goes down Data, then Search, then
 * Search1, then each Edge, then Node. Each level calls the next level's adapter, wrapped in obj(),
 * nullable() or list() to match that field's shape. At Node the reader reads __typename, rewinds,
 * and passes the same JSON object to BoardSearchResultsFragmentImpl_ResponseAdapter, so the board
 * fields are held in the fragment's type. Writing follows the same path and emits the keys in the
 * same order.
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
import com.atlassian.android.jira.agql.graphql.MobileGetBoardSearchQuery
import com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragmentImpl_ResponseAdapter

object MobileGetBoardSearchQuery_ResponseAdapter {
  object Data : Adapter<MobileGetBoardSearchQuery.Data> {
    /**
     * These are the keys this adapter reads. selectName returns a key's index in this list, so
     * index 0 is the "search" branch of the loop below.
     */
    val RESPONSE_NAMES: List<String> = listOf("search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBoardSearchQuery.Data {
      var _search: MobileGetBoardSearchQuery.Search? = null

      // Each pass asks the reader for the next key among RESPONSE_NAMES, and any result other than
      // 0 ends the loop. If "search" appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null, so Search.fromJson never sees it.
          0 -> _search = Search.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response has no "search" key, _search stays null and Data.search is null. This is
      // not treated as an error.
      return MobileGetBoardSearchQuery.Data(
        search = _search
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileGetBoardSearchQuery.Data,
    ) {
      writer.name("search")
      Search.obj().nullable().toJson(writer, customScalarAdapters, value.search)
    }
  }

  object Search : Adapter<MobileGetBoardSearchQuery.Search> {
    /**
     * The inner key is also "search": the response nests a second search object inside the
     * top-level one, and Search1 holds that inner object.
     */
    val RESPONSE_NAMES: List<String> = listOf("search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBoardSearchQuery.Search {
      var _search: MobileGetBoardSearchQuery.Search1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _search = Search1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MobileGetBoardSearchQuery.Search(
        search = _search
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileGetBoardSearchQuery.Search,
    ) {
      writer.name("search")
      Search1.obj().nullable().toJson(writer, customScalarAdapters, value.search)
    }
  }

  object Search1 : Adapter<MobileGetBoardSearchQuery.Search1> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBoardSearchQuery.Search1 {
      var _edges: List<MobileGetBoardSearchQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and decodes every element with Edge's object adapter. Unlike
          // the two search levels, the elements are not wrapped in nullable().
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // edges is required. If the key never appeared, _edges is still null, so !! throws a
      // NullPointerException and the whole parse fails.
      return MobileGetBoardSearchQuery.Search1(
        edges = _edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileGetBoardSearchQuery.Search1,
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<MobileGetBoardSearchQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBoardSearchQuery.Edge {
      var _node: MobileGetBoardSearchQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) makes the object adapter buffer the node. Node.fromJson needs this buffering
          // to rewind and read the same object a second time.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MobileGetBoardSearchQuery.Edge(
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileGetBoardSearchQuery.Edge,
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<MobileGetBoardSearchQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBoardSearchQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding goes back to the start of the node, so the fragment adapter reads all of its
      // fields and not only what comes after __typename.
      reader.rewind()
      val _boardSearchResultsFragment = BoardSearchResultsFragmentImpl_ResponseAdapter.BoardSearchResultsFragment.fromJson(reader, customScalarAdapters)

      return MobileGetBoardSearchQuery.Node(
        __typename = __typename!!,
        boardSearchResultsFragment = _boardSearchResultsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileGetBoardSearchQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No writer.name call comes first, because the fragment adapter writes its own fields into
      // the same node object, right after __typename. This matches fromJson, which reads both from
      // one object.
      BoardSearchResultsFragmentImpl_ResponseAdapter.BoardSearchResultsFragment.toJson(writer, customScalarAdapters, value.boardSearchResultsFragment)
    }
  }
}
