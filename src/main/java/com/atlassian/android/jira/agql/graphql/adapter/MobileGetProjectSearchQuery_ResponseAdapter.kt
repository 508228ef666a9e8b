/*
 * Converts a project search response between JSON and its Kotlin model, in both directions,
 * through nested adapter objects. On reading, Data takes "search" to Search, which takes an inner
 * "search" to Search1. Search1 reads the "edges" list, each Edge reads a nullable node, and Node
 * reads __typename. If that typename matches, Node rewinds and reads the same object again through
 * OnSearchResultJiraProject, which reads Project and then CanEditProjectConfig. Each fromJson
 * loops on selectName, stores the value for each index of its RESPONSE_NAMES and asserts the
 * required fields with !!, while each toJson writes the same names in a fixed order.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.agql.graphql.MobileGetProjectSearchQuery
import com.atlassian.android.jira.agql.graphql.type.JiraProjectType
import com.atlassian.android.jira.agql.graphql.type.adapter.JiraProjectType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object MobileGetProjectSearchQuery_ResponseAdapter {
  object CanEditProjectConfig : Adapter<MobileGetProjectSearchQuery.CanEditProjectConfig> {
    /**
     * selectName returns an index into this list, so the order of the names must match the
     * numbered branches of the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("canPerform")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetProjectSearchQuery.CanEditProjectConfig {
      var canPerform: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is not wrapped in nullable(), so a JSON null here is rejected by the
          // adapter instead of being stored as null.
          0 -> canPerform = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no canPerform field, canPerform is still null here and !! throws a
      // NullPointerException.
      return MobileGetProjectSearchQuery.CanEditProjectConfig(
        canPerform = canPerform!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileGetProjectSearchQuery.CanEditProjectConfig
    ) {
      writer.name("canPerform")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canPerform)
    }
  }

  /**
   * Reads the top-level response object. Its only field, search, is nullable, so an absent or null
   * "search" yields Data(search = null) without throwing.
   */
  object Data : Adapter<MobileGetProjectSearchQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetProjectSearchQuery.Data {
      var search: MobileGetProjectSearchQuery.Search? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> search = Search.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileGetProjectSearchQuery.Data(
        search = search
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileGetProjectSearchQuery.Data
    ) {
      writer.name("search")
      // Writes through the same obj().nullable() chain used for reading, so a null search is
      // written as a JSON null rather than left out.
      Search.obj().nullable().toJson(writer, customScalarAdapters, value.search)
    }
  }

  /**
   * Holds one search hit. The node is optional, so {"node": null} gives Edge(node = null).
   */
  object Edge : Adapter<MobileGetProjectSearchQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetProjectSearchQuery.Edge {
      var node: MobileGetProjectSearchQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so the node can be rewound for its type condition
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileGetProjectSearchQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileGetProjectSearchQuery.Edge
    ) {
      writer.name("node")
      // Writing uses the same buffered wrapper as reading, and Node.toJson puts the fragment
      // fields into this same JSON object.
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads only __typename directly and leaves every other field to the fragment adapter. That
   * adapter only runs when the typename matches.
   */
  object Node : Adapter<MobileGetProjectSearchQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetProjectSearchQuery.Node {
      var __typename: String? = null
      var onSearchResultJiraProject: MobileGetProjectSearchQuery.OnSearchResultJiraProject? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the node object has no __typename
      // field, since the type condition below cannot be decided without it.
      check(__typename != null) {
        "__typename was not found"
      }
      // The test is true only when __typename is "SearchResultJiraProject". For
      // {"__typename":"SearchResultJiraProject","id":"10",...}, the fragment is parsed; for
      // {"__typename":"SomethingElse"}, onSearchResultJiraProject stays null and Node keeps only
      // the typename.
      if (possibleTypes("SearchResultJiraProject").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Goes back to the start of this node object, so the fragment adapter sees all fields,
        // including any that came before __typename. This works only because Edge wraps Node with
        // obj(true).
        reader.rewind()
        onSearchResultJiraProject = OnSearchResultJiraProject.fromJson(reader, customScalarAdapters)
      }
      return MobileGetProjectSearchQuery.Node(
        __typename = __typename,
        onSearchResultJiraProject = onSearchResultJiraProject
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileGetProjectSearchQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment has no key of its own. Its fields are written flat into the node object after
      // __typename, mirroring how fromJson read them from that same object.
      if (value.onSearchResultJiraProject != null) {
        OnSearchResultJiraProject.toJson(writer, customScalarAdapters,
            value.onSearchResultJiraProject)
      }
    }
  }

  /**
   * Fields of a node whose type is SearchResultJiraProject. id, canView and simplified are
   * required, while iconUrl and project may be absent or null.
   */
  object OnSearchResultJiraProject : Adapter<MobileGetProjectSearchQuery.OnSearchResultJiraProject> {
    val RESPONSE_NAMES: List<String> = listOf("id", "canView", "iconUrl", "simplified", "project")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileGetProjectSearchQuery.OnSearchResultJiraProject {
      var id: String? = null
      var canView: Boolean? = null
      var iconUrl: String? = null
      var simplified: Boolean? = null
      var project: MobileGetProjectSearchQuery.Project? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> canView = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Wrapped in nullable(), so a JSON null for iconUrl is stored as null instead of
          // failing.
          2 -> iconUrl = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> simplified = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> project = Project.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing id, canView or simplified makes the matching !! throw NullPointerException,
      // while absent optional fields simply stay null.
      return MobileGetProjectSearchQuery.OnSearchResultJiraProject(
        id = id!!,
        canView = canView!!,
        iconUrl = iconUrl,
        simplified = simplified!!,
        project = project
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileGetProjectSearchQuery.OnSearchResultJiraProject
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("canView")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canView)
      writer.name("iconUrl")
      // The nullable wrappers write a JSON null for missing values, so all five keys are always
      // present in the output.
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("simplified")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.simplified)
      writer.name("project")
      Project.obj().nullable().toJson(writer, customScalarAdapters, value.project)
    }
  }

  /**
   * Project details nested in a search hit. id, name and key are required, and the other four
   * fields are optional.
   */
  object Project : Adapter<MobileGetProjectSearchQuery.Project> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "key", "isFavourite", "projectType",
        "lastViewedTimestamp", "canEditProjectConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetProjectSearchQuery.Project {
      var id: String? = null
      var name: String? = null
      var key: String? = null
      var isFavourite: Boolean? = null
      var projectType: JiraProjectType? = null
      var lastViewedTimestamp: Long? = null
      var canEditProjectConfig: MobileGetProjectSearchQuery.CanEditProjectConfig? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableBooleanAdapter accepts a JSON null, so isFavourite can be null even when the
          // key is present.
          3 -> isFavourite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The project type is converted by JiraProjectType_ResponseAdapter, and the nullable()
          // wrapper passes a JSON null through as null.
          4 -> projectType = JiraProjectType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // The timestamp is read as a Long, and the field may be null.
          5 -> lastViewedTimestamp = LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Parsed by the CanEditProjectConfig adapter above. Inside it, canPerform is required
          // even though this outer object may be null.
          6 -> canEditProjectConfig = CanEditProjectConfig.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id, name and key are asserted. For example, {"id":"1","name":"A","key":"K"} builds a
      // Project whose other four fields are null.
      return MobileGetProjectSearchQuery.Project(
        id = id!!,
        name = name!!,
        key = key!!,
        isFavourite = isFavourite,
        projectType = projectType,
        lastViewedTimestamp = lastViewedTimestamp,
        canEditProjectConfig = canEditProjectConfig
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileGetProjectSearchQuery.Project
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("isFavourite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
      writer.name("projectType")
      JiraProjectType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.projectType)
      writer.name("lastViewedTimestamp")
      // Writes a JSON null when lastViewedTimestamp is null.
      LongAdapter.nullable().toJson(writer, customScalarAdapters,
          value.lastViewedTimestamp)
      writer.name("canEditProjectConfig")
      CanEditProjectConfig.obj().nullable().toJson(writer, customScalarAdapters, value.canEditProjectConfig)
    }
  }

  /**
   * The outer of two nested "search" levels; its own "search" field holds the Search1 object. Each
   * level is nullable, so either one can end the chain with null.
   */
  object Search : Adapter<MobileGetProjectSearchQuery.Search> {
    val RESPONSE_NAMES: List<String> = listOf("search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetProjectSearchQuery.Search {
      var search: MobileGetProjectSearchQuery.Search1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Search1 is the inner object that carries the edges, even though this field has the
          // same name as the one read in Data.
          0 -> search = Search1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return MobileGetProjectSearchQuery.Search(
        search = search
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileGetProjectSearchQuery.Search
    ) {
      writer.name("search")
      Search1.obj().nullable().toJson(writer, customScalarAdapters, value.search)
    }
  }

  /**
   * Holds the list of results. Unlike the levels above it, edges is required.
   */
  object Search1 : Adapter<MobileGetProjectSearchQuery.Search1> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetProjectSearchQuery.Search1 {
      var edges: List<MobileGetProjectSearchQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Neither the list nor its items are wrapped in nullable(), so a null element is
          // rejected. {"edges":[]} gives an empty list.
          0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "edges" leaves edges null, and !! throws a NullPointerException.
      return MobileGetProjectSearchQuery.Search1(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileGetProjectSearchQuery.Search1
    ) {
      writer.name("edges")
      // Writes each Edge as a separate object inside a JSON array, in list order.
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }
}
