/*
 * Converts the JSON response of a query for recent and favourite projects into nested model
 * objects, and writes those objects back out as JSON. Data reads two branches: search.recent, a
 * list of Recent entries, and jira.favoriteProjects.edges, a list of Edge entries that each hold a
 * Node. For the polymorphic entries (Recent and Node), the adapter reads __typename first and
 * checks it against one concrete type. If it matches, the adapter rewinds the reader and reads the
 * type-specific fields. Project and OnJiraProject also rewind, so they can hand the same object to
 * the shared project fragment adapter. Rewinding works because those objects are wrapped with
 * obj(true), which buffers them before they are parsed.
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
import com.atlassian.android.jira.agql.graphql.JiraMobileGetRecentAndFavoriteProjectsQuery
import com.atlassian.android.jira.agql.graphql.fragment.ProjectFragmentImpl_ResponseAdapter

/**
 * Groups one stateless adapter object per response type; each adapter is looked up by the others
 * through obj(), list() and nullable() wrappers rather than holding references.
 */
object JiraMobileGetRecentAndFavoriteProjectsQuery_ResponseAdapter {
  object Data : Adapter<JiraMobileGetRecentAndFavoriteProjectsQuery.Data> {
    /**
     * The order of these names matters: selectName returns a name's index in this list, and
     * fromJson maps index 0 to search and 1 to jira.
     */
    val RESPONSE_NAMES = listOf(
      "search",
      "jira"
    )

    /**
     * Entry point for parsing the whole response body; fields left absent stay null, so a response
     * without "jira" yields Data with jira = null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetRecentAndFavoriteProjectsQuery.Data {
      var search: JiraMobileGetRecentAndFavoriteProjectsQuery.Search? = null
      var jira: JiraMobileGetRecentAndFavoriteProjectsQuery.Jira? = null

      // selectName matches the next field against RESPONSE_NAMES; a matched index assigns a field,
      // and any other result ends the loop, so fields may arrive in any order.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Search and Jira are wrapped with obj() without buffering because neither of them
          // rewinds.
          0 -> search = Search.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return JiraMobileGetRecentAndFavoriteProjectsQuery.Data(
        search = search,
        jira = jira
      )
    }

    /**
     * Writes the fields in a fixed order, search then jira, and writes null through the nullable
     * wrapper when a branch is missing.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraMobileGetRecentAndFavoriteProjectsQuery.Data
    ){
      writer.name("search")
      Search.obj().nullable().toJson(writer, customScalarAdapters, value.search)
      writer.name("jira")
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  object Edge : Adapter<JiraMobileGetRecentAndFavoriteProjectsQuery.Edge> {
    val RESPONSE_NAMES = listOf(
      "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetRecentAndFavoriteProjectsQuery.Edge {
      var node: JiraMobileGetRecentAndFavoriteProjectsQuery.Node? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node is read with obj(true) so its object is buffered first; Node.fromJson and
          // OnJiraProject.fromJson both call reader.rewind(), which needs that buffer.
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return JiraMobileGetRecentAndFavoriteProjectsQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraMobileGetRecentAndFavoriteProjectsQuery.Edge
    ){
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Holds the edges of the favourite-projects connection.
   */
  object FavoriteProjects : Adapter<JiraMobileGetRecentAndFavoriteProjectsQuery.FavoriteProjects> {
    val RESPONSE_NAMES = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetRecentAndFavoriteProjectsQuery.FavoriteProjects {
      var edges: List<JiraMobileGetRecentAndFavoriteProjectsQuery.Edge?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element are nullable, so "edges": [null, {...}] parses to a
          // two-element list whose first entry is null.
          0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return JiraMobileGetRecentAndFavoriteProjectsQuery.FavoriteProjects(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraMobileGetRecentAndFavoriteProjectsQuery.FavoriteProjects
    ){
      writer.name("edges")
      // Uses the same wrapper chain as fromJson, so null edges and null elements are written back
      // as JSON null.
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Jira : Adapter<JiraMobileGetRecentAndFavoriteProjectsQuery.Jira> {
    val RESPONSE_NAMES = listOf(
      "favoriteProjects"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetRecentAndFavoriteProjectsQuery.Jira {
      var favoriteProjects: JiraMobileGetRecentAndFavoriteProjectsQuery.FavoriteProjects? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null favoriteProjects leaves Jira.favoriteProjects null instead of
          // failing.
          0 -> favoriteProjects = FavoriteProjects.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return JiraMobileGetRecentAndFavoriteProjectsQuery.Jira(
        favoriteProjects = favoriteProjects
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraMobileGetRecentAndFavoriteProjectsQuery.Jira
    ){
      writer.name("favoriteProjects")
      FavoriteProjects.obj().nullable().toJson(writer, customScalarAdapters, value.favoriteProjects)
    }
  }

  /**
   * Polymorphic node: the only field read directly is __typename; project data is read only when
   * the type is JiraProject.
   */
  object Node : Adapter<JiraMobileGetRecentAndFavoriteProjectsQuery.Node> {
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetRecentAndFavoriteProjectsQuery.Node {
      var __typename: String? = null
      var onJiraProject: JiraMobileGetRecentAndFavoriteProjectsQuery.OnJiraProject? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any field other than __typename ends this first pass, but the remaining fields are
          // still read after the rewind below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is required to pick a concrete type, so a node without it fails here instead of
      // producing a partial Node.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // True when __typename is "JiraProject". For example, a node typed "JiraProject" gets
      // onJiraProject filled, while any other typename leaves onJiraProject null.
      if (possibleTypes("JiraProject").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Moves the buffered reader back to the start of the node object so that OnJiraProject can
        // read it again from its first field.
        reader.rewind()
        onJiraProject=
          OnJiraProject.fromJson(reader, customScalarAdapters)
      }

      return JiraMobileGetRecentAndFavoriteProjectsQuery.Node(
        __typename = __typename,
        onJiraProject = onJiraProject
      )
    }

    /**
     * __typename is written first; the type-specific part is written only when onJiraProject was
     * parsed.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraMobileGetRecentAndFavoriteProjectsQuery.Node
    ){
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onJiraProject != null) {
        OnJiraProject.toJson(writer, customScalarAdapters, value.onJiraProject)
      }
    }
  }

  /**
   * Type-specific view of a Node whose __typename is JiraProject; it is reached only through
   * Node.fromJson after the type check.
   */
  object OnJiraProject : Adapter<JiraMobileGetRecentAndFavoriteProjectsQuery.OnJiraProject> {
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetRecentAndFavoriteProjectsQuery.OnJiraProject {
      var __typename: String? = null

      // Reads __typename again from the rewound node, because this adapter builds its own value
      // independently of Node.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds a second time so the project fragment adapter also sees the whole object from its
      // first field.
      reader.rewind()
      val projectFragment = ProjectFragmentImpl_ResponseAdapter.ProjectFragment.fromJson(reader, customScalarAdapters)

      // The !! throws NullPointerException if __typename is missing; Node.fromJson has already
      // rejected that case before calling this adapter.
      return JiraMobileGetRecentAndFavoriteProjectsQuery.OnJiraProject(
        __typename = __typename!!,
        projectFragment = projectFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraMobileGetRecentAndFavoriteProjectsQuery.OnJiraProject
    ){
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes the project fields after __typename, mirroring the order used
      // when reading.
      ProjectFragmentImpl_ResponseAdapter.ProjectFragment.toJson(writer, customScalarAdapters, value.projectFragment)
    }
  }

  /**
   * Type-specific fields of a Recent entry whose __typename is SearchResultJiraProject; it is
   * reached only from Recent.fromJson.
   */
  object OnSearchResultJiraProject : Adapter<JiraMobileGetRecentAndFavoriteProjectsQuery.OnSearchResultJiraProject> {
    val RESPONSE_NAMES = listOf(
      "favourite",
      "simplified",
      "project"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetRecentAndFavoriteProjectsQuery.OnSearchResultJiraProject {
      var favourite: Boolean? = null
      var simplified: Boolean? = null
      var project: JiraMobileGetRecentAndFavoriteProjectsQuery.Project? = null

      // favourite and simplified are read as plain Boolean values, while project may be null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> simplified = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Project is buffered with obj(true) because Project.fromJson rewinds the reader to hand
          // the object to the fragment adapter.
          2 -> project = Project.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // favourite and simplified are required; a response missing either one throws
      // NullPointerException at the !! operators.
      return JiraMobileGetRecentAndFavoriteProjectsQuery.OnSearchResultJiraProject(
        favourite = favourite!!,
        simplified = simplified!!,
        project = project
      )
    }

    /**
     * Writes favourite, simplified and project in that order, using the same buffered wrapper for
     * project as fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraMobileGetRecentAndFavoriteProjectsQuery.OnSearchResultJiraProject
    ){
      writer.name("favourite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourite)
      writer.name("simplified")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.simplified)
      writer.name("project")
      Project.obj(true).nullable().toJson(writer, customScalarAdapters, value.project)
    }
  }

  /**
   * Reads a project object's __typename and then its fragment fields from the same buffered
   * object.
   */
  object Project : Adapter<JiraMobileGetRecentAndFavoriteProjectsQuery.Project> {
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetRecentAndFavoriteProjectsQuery.Project {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind, the fragment adapter would start after the fields already consumed
      // and would miss __typename and any fields before it.
      reader.rewind()
      val projectFragment = ProjectFragmentImpl_ResponseAdapter.ProjectFragment.fromJson(reader, customScalarAdapters)

      // The !! throws NullPointerException when the project object has no __typename.
      return JiraMobileGetRecentAndFavoriteProjectsQuery.Project(
        __typename = __typename!!,
        projectFragment = projectFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraMobileGetRecentAndFavoriteProjectsQuery.Project
    ){
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes the project's shared fields after __typename.
      ProjectFragmentImpl_ResponseAdapter.ProjectFragment.toJson(writer, customScalarAdapters, value.projectFragment)
    }
  }

  /**
   * Polymorphic search result: only SearchResultJiraProject entries get type-specific data, and
   * others keep just their __typename.
   */
  object Recent : Adapter<JiraMobileGetRecentAndFavoriteProjectsQuery.Recent> {
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetRecentAndFavoriteProjectsQuery.Recent {
      var __typename: String? = null
      var onSearchResultJiraProject: JiraMobileGetRecentAndFavoriteProjectsQuery.OnSearchResultJiraProject? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A recent entry without __typename cannot be classified, so parsing stops with
      // IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // True when __typename is "SearchResultJiraProject"; for any other typename,
      // onSearchResultJiraProject stays null.
      if (possibleTypes("SearchResultJiraProject").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinds the buffered entry so OnSearchResultJiraProject reads favourite, simplified and
        // project from the start of the object.
        reader.rewind()
        onSearchResultJiraProject=
          OnSearchResultJiraProject.fromJson(reader, customScalarAdapters)
      }

      return JiraMobileGetRecentAndFavoriteProjectsQuery.Recent(
        __typename = __typename,
        onSearchResultJiraProject = onSearchResultJiraProject
      )
    }

    /**
     * The type-specific fields are written only when onSearchResultJiraProject is present, so
     * entries of other types produce just their __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraMobileGetRecentAndFavoriteProjectsQuery.Recent
    ){
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onSearchResultJiraProject != null) {
        OnSearchResultJiraProject.toJson(writer, customScalarAdapters, value.onSearchResultJiraProject)
      }
    }
  }

  /**
   * Holds the list of recent search results.
   */
  object Search : Adapter<JiraMobileGetRecentAndFavoriteProjectsQuery.Search> {
    val RESPONSE_NAMES = listOf(
      "recent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetRecentAndFavoriteProjectsQuery.Search {
      var recent: List<JiraMobileGetRecentAndFavoriteProjectsQuery.Recent>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each Recent entry is buffered with obj(true) because Recent.fromJson rewinds; the list
          // itself may be null, but its elements are read as non-null.
          0 -> recent = Recent.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return JiraMobileGetRecentAndFavoriteProjectsQuery.Search(
        recent = recent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraMobileGetRecentAndFavoriteProjectsQuery.Search
    ){
      writer.name("recent")
      // Writes the recent list through a nullable list wrapper, so a null list is written as JSON
      // null.
      Recent.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.recent)
    }
  }
}
