/*
 * Converts the JSON of a project fragment into ProjectFragment values and back, one adapter object
 * for each nested object type. ProjectFragment.fromJson reads the top-level fields and hands each
 * nested object (avatar, boards, navigation metadata, permission checks) to its own adapter
 * through obj() and nullable() wrappers, so data flows down the tree and built values flow back
 * up. Boards reaches board nodes through Edge and Node, and NavigationMetadata decides from
 * __typename whether to also parse the software-project fields. Each toJson writes the same names
 * in the same order, delegating nested objects the same way.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.agql.graphql.type.JiraBoardType
import com.atlassian.android.jira.agql.graphql.type.JiraProjectType
import com.atlassian.android.jira.agql.graphql.type.adapter.JiraBoardType_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.adapter.JiraProjectType_ResponseAdapter

/**
 * Groups the adapters so nested types can refer to each other by short name, such as Avatar and
 * Boards inside ProjectFragment's fromJson and toJson.
 */
internal object ProjectFragmentImpl_ResponseAdapter {
  /**
   * Top-level adapter. It has no wrapper of its own here, so it expects the caller to open and
   * close the JSON object around it, as obj() does for the nested adapters.
   */
  internal object ProjectFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment> {
    /**
     * The index of each name is the when-branch number in fromJson, so reordering or inserting a
     * name here means renumbering those branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "projectId", "name", "description",
        "lastViewedTimestamp", "avatar", "projectType", "isFavourite", "boards", "navigationMetadata",
        "canViewIssues", "canEditProjectConfig")

    /**
     * Reads fields in whatever order the JSON gives them, because selectName matches by name, not
     * position. A repeated key is simply assigned again, so its last value wins. Only id, key and
     * name are required: if any is absent, the non-null assertions when building the result throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment {
      // Every field starts as null so that fields missing from the JSON can be told apart from
      // present ones when the result is built.
      var _id: String? = null
      var _key: String? = null
      var _projectId: String? = null
      var _name: String? = null
      var _description: String? = null
      var _lastViewedTimestamp: Long? = null
      var _avatar: com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Avatar? = null
      var _projectType: JiraProjectType? = null
      var _isFavourite: Boolean? = null
      var _boards: com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Boards? = null
      var _navigationMetadata: com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.NavigationMetadata? = null
      var _canViewIssues: com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.CanViewIssues? =
          null
      var _canEditProjectConfig: com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.CanEditProjectConfig? = null
      // Each pass consumes one name and its value. The labelled break is needed because a plain
      // break inside when would not leave the while loop.
      loop@ while(true) {
        // A result that matches none of the indices 0 to 12 ends the loop and falls through to
        // building the result.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _projectId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The timestamp is read as a Long wrapped to allow JSON null, so an explicit null and a
          // missing key both leave the field null.
          5 -> _lastViewedTimestamp = LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // obj() wraps Avatar with the object begin and end handling, and nullable() lets a JSON
          // null produce a null avatar instead of failing.
          6 -> _avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _projectType = JiraProjectType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          8 -> _isFavourite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _boards = Boards.obj().nullable().fromJson(reader, customScalarAdapters)
          // The true argument asks obj to buffer the whole object. NavigationMetadata relies on
          // that because it calls reader.rewind to read the same object a second time.
          10 -> _navigationMetadata =
              NavigationMetadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
          11 -> _canViewIssues = CanViewIssues.obj().nullable().fromJson(reader,
            customScalarAdapters)
          12 -> _canEditProjectConfig = CanEditProjectConfig.obj().nullable().fromJson(reader,
            customScalarAdapters)
          else -> break@loop
        }
      }
      // The non-null assertions here are the point where a missing required field fails, with a
      // NullPointerException rather than a named error.
      return com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment(
        id = _id!!,
        key = _key!!,
        projectId = _projectId,
        name = _name!!,
        description = _description,
        lastViewedTimestamp = _lastViewedTimestamp,
        avatar = _avatar,
        projectType = _projectType,
        isFavourite = _isFavourite,
        boards = _boards,
        navigationMetadata = _navigationMetadata,
        canViewIssues = _canViewIssues,
        canEditProjectConfig = _canEditProjectConfig
      )
    }

    /**
     * Writes all thirteen names every time, including null values, so output from fromJson
     * followed by toJson always holds each key even when the input left some out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment,
    ) {
      // Each value must follow its name immediately, because the writer pairs the next written
      // value with the last name given.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("projectId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("lastViewedTimestamp")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.lastViewedTimestamp)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("projectType")
      JiraProjectType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
        value.projectType)
      writer.name("isFavourite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
      writer.name("boards")
      Boards.obj().nullable().toJson(writer, customScalarAdapters, value.boards)
      writer.name("navigationMetadata")
      // Uses the same buffered obj(true) wrapper as fromJson, so both directions use the same
      // adapter setup for this field.
      NavigationMetadata.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.navigationMetadata)
      writer.name("canViewIssues")
      CanViewIssues.obj().nullable().toJson(writer, customScalarAdapters, value.canViewIssues)
      writer.name("canEditProjectConfig")
      CanEditProjectConfig.obj().nullable().toJson(writer, customScalarAdapters,
        value.canEditProjectConfig)
    }
  }

  /**
   * Holds only the large image string. It may be null, and the result is an Avatar with large null
   * when the key is missing.
   */
  internal object Avatar : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf("large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Avatar {
      var _large: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing key and a JSON null give the same outcome, large = null.
          0 -> _large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Avatar(
        large = _large
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Avatar,
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  /**
   * Handles an object whose extra fields depend on its runtime type. __typename is always read and
   * kept, and the software-project fields are parsed only when the type matches.
   */
  internal object NavigationMetadata : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.NavigationMetadata> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass reads only __typename and moves past every other name. It only works with a
     * reader that can rewind, which is why ProjectFragment wraps this adapter with obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.NavigationMetadata {
      var __typename: String? = null
      var onJiraSoftwareProjectNavigationMetadata:
          com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.OnJiraSoftwareProjectNavigationMetadata? =
          null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Without __typename the type test below cannot run, so the object is rejected outright
      // rather than returned with no type.
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // The inline fragment is read from the start of the object again when the type matches
      if (possibleTypes("JiraSoftwareProjectNavigationMetadata").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // Moves back to the first name of the buffered object so that
        // OnJiraSoftwareProjectNavigationMetadata can select its own five names from the start.
        reader.rewind()
        onJiraSoftwareProjectNavigationMetadata = OnJiraSoftwareProjectNavigationMetadata.fromJson(reader, customScalarAdapters)
      }

      // For example, with __typename "JiraSoftwareProjectNavigationMetadata" the result carries
      // the parsed board fields. For any other type name, onJiraSoftwareProjectNavigationMetadata
      // stays null.
      return com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.NavigationMetadata(
        __typename = __typename,
        onJiraSoftwareProjectNavigationMetadata = onJiraSoftwareProjectNavigationMetadata
      )
    }

    /**
     * Writes __typename and then, when present, the inline fragment's fields straight into the
     * same JSON object, flattening them back to the shape fromJson read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.NavigationMetadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter is called without obj(), so it adds its names to the object already
      // open instead of nesting a new one.
      if (value.onJiraSoftwareProjectNavigationMetadata != null) {
        OnJiraSoftwareProjectNavigationMetadata.toJson(writer, customScalarAdapters,
            value.onJiraSoftwareProjectNavigationMetadata)
      }
    }
  }

  /**
   * Reads fields that share the parent object's JSON with __typename. It has no object wrapper
   * because the parent already opened that object.
   */
  internal object OnJiraSoftwareProjectNavigationMetadata : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.OnJiraSoftwareProjectNavigationMetadata> {
    val RESPONSE_NAMES: List<String> = listOf("id", "boardId", "boardName", "isSimpleBoard",
        "totalBoardsInProject")

    /**
     * All five fields are required: a missing one, such as totalBoardsInProject, makes its
     * non-null assertion throw. isSimpleBoard and totalBoardsInProject use non-null adapters, so a
     * JSON null there fails too.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.OnJiraSoftwareProjectNavigationMetadata {
      var _id: String? = null
      var _boardId: String? = null
      var _boardName: String? = null
      var _isSimpleBoard: Boolean? = null
      var _totalBoardsInProject: Long? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _boardId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _boardName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isSimpleBoard = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _totalBoardsInProject = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The non-null assertions here turn any missing field into a failure for the whole
      // navigation metadata, and so for the project fragment that holds it.
      return com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.OnJiraSoftwareProjectNavigationMetadata(
        id = _id!!,
        boardId = _boardId!!,
        boardName = _boardName!!,
        isSimpleBoard = _isSimpleBoard!!,
        totalBoardsInProject = _totalBoardsInProject!!
      )
    }

    /**
     * Writes all five fields as non-null values, matching the required fields in fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.OnJiraSoftwareProjectNavigationMetadata,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("boardId")
      StringAdapter.toJson(writer, customScalarAdapters, value.boardId)
      writer.name("boardName")
      StringAdapter.toJson(writer, customScalarAdapters, value.boardName)
      writer.name("isSimpleBoard")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSimpleBoard)
      writer.name("totalBoardsInProject")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalBoardsInProject)
    }
  }

  /**
   * Wraps the board list in the edges-to-node shape that the JSON uses, with no paging fields
   * read.
   */
  internal object Boards : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Boards> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Boards {
      var _edges: List<com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Edge?>? =
          null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the outside in: the list itself may be null, and each
          // element may be null or an Edge object. For example, edges [null, {"node": {...}}]
          // gives a list of two with the first entry null.
          0 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Boards(
        edges = _edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Boards,
    ) {
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * One entry of the board list. It holds a single node, which may be null.
   */
  internal object Edge : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Edge {
      var _node: com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Node? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets an edge whose node is JSON null produce an Edge with node null.
          0 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Edge(
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Edge,
    ) {
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Describes one board. Only id is required, and boardId, boardType, boardUrl and name may each
   * be null or missing.
   */
  internal object Node : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("boardId", "boardType", "boardUrl", "id",
        "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Node {
      // boardId is a number here, while the navigation metadata keeps its boardId as a string.
      var _boardId: Long? = null
      var _boardType: JiraBoardType? = null
      var _boardUrl: String? = null
      var _id: String? = null
      var _name: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both a missing key and a JSON null leave boardId null.
          0 -> _boardId = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _boardType = JiraBoardType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Has the same nullable string effect as the NullableStringAdapter used for name.
          2 -> _boardUrl = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only the id assertion can fail here. All other fields pass through as null when absent.
      return com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Node(
        boardId = _boardId,
        boardType = _boardType,
        boardUrl = _boardUrl,
        id = _id!!,
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.Node,
    ) {
      writer.name("boardId")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.boardId)
      writer.name("boardType")
      JiraBoardType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.boardType)
      writer.name("boardUrl")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.boardUrl)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Wraps a single permission flag. Although the flag itself is required, ProjectFragment reads
   * this whole object as nullable, so a null canViewIssues is accepted.
   */
  internal object CanViewIssues : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.CanViewIssues> {
    val RESPONSE_NAMES: List<String> = listOf("canPerform")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.CanViewIssues {
      var _canPerform: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _canPerform = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Throws when canPerform is absent. A JSON null there also fails, because BooleanAdapter
      // does not accept null.
      return com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.CanViewIssues(
        canPerform = _canPerform!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.CanViewIssues,
    ) {
      writer.name("canPerform")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canPerform)
    }
  }

  /**
   * Same single-flag shape as CanViewIssues, read for the project configuration permission.
   */
  internal object CanEditProjectConfig : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.CanEditProjectConfig> {
    val RESPONSE_NAMES: List<String> = listOf("canPerform")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.CanEditProjectConfig {
      var _canPerform: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _canPerform = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // As with CanViewIssues, a missing canPerform fails the whole project fragment, while a null
      // canEditProjectConfig object does not.
      return com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.CanEditProjectConfig(
        canPerform = _canPerform!!
      )
    }

    /**
     * Always writes canPerform as a plain boolean, since the value cannot be null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment.CanEditProjectConfig,
    ) {
      writer.name("canPerform")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canPerform)
    }
  }
}
