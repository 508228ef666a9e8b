/*
 * Converts one quick-access search result between its JSON form and its Kotlin model, in both
 * directions. The top-level adapter first reads the common fields and requires `__typename`. It
 * then checks that type name against "SearchResultJiraProject" and "SearchResultJiraBoard". For
 * each match, it rewinds the reader and hands the same object to a narrower adapter. The board
 * adapter reads a nested `container` whose adapter repeats this pattern for user and project
 * containers. Writing runs the same path in reverse: common fields first, then the fields of every
 * non-null conditional part, all in the same JSON object.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.agql.graphql.type.SearchProjectType
import com.atlassian.android.jira.agql.graphql.type.SearchResultType
import com.atlassian.android.jira.agql.graphql.type.adapter.SearchProjectType_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.adapter.SearchResultType_ResponseAdapter

object QuickAccessSearchResultFragmentImpl_ResponseAdapter {

  object QuickAccessSearchResultFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment> {
    /**
     * `selectName` returns an index into this list, and the `when` branches in `fromJson` depend
     * on that position. For example, index 5 is "type". Reordering or inserting names without
     * renumbering the branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "title", "iconUrl", "url", "type",
        "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var iconUrl: String? = null
      var url: String? = null
      var type: SearchResultType? = null
      var description: String? = null
      var onSearchResultJiraProject: com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraProject? = null
      var onSearchResultJiraBoard: com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraBoard? = null
      // Keys are matched in whatever order the JSON gives them. The loop exits on the first result
      // that is not 0 to 6, which ends reading of this object's matched fields.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // `iconUrl` is the only field here read through the nullable adapter, so it is the only
          // one that accepts a JSON null. The other strings go through the plain `StringAdapter`.
          3 -> iconUrl = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> type = SearchResultType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // `__typename` is checked before the conditional parts because it is the value that decides
      // which of them are read. Without it, the result cannot be resolved to a project or a board.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Type-conditional fragments are read again from the start of the object
      if (possibleTypes("SearchResultJiraProject").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The field loop has already consumed this object. Without the rewind, the project adapter
        // would find no `projectType`, and its `!!` would throw. Each branch rewinds separately,
        // so the two checks do not depend on each other's reader position.
        reader.rewind()
        onSearchResultJiraProject = OnSearchResultJiraProject.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SearchResultJiraBoard").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSearchResultJiraBoard = OnSearchResultJiraBoard.fromJson(reader, customScalarAdapters)
      }
      // Every field except `iconUrl` and the two conditional parts is asserted non-null here. For
      // example, a response that lacks "url" passes the loop but throws at `url!!`. The
      // conditional parts stay null when `__typename` matched neither type.
      return com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment(
        __typename = __typename,
        id = id!!,
        title = title!!,
        iconUrl = iconUrl,
        url = url!!,
        type = type!!,
        description = description!!,
        onSearchResultJiraProject = onSearchResultJiraProject,
        onSearchResultJiraBoard = onSearchResultJiraBoard
      )
    }

    /**
     * Only name/value pairs are written here, with no object start or end. The surrounding object
     * belongs to the caller. That is what lets the conditional parts below add their keys to the
     * same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("iconUrl")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.iconUrl)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("type")
      SearchResultType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      // A non-null project part adds "projectType" to this object, and a board part adds
      // "container". This matches how `fromJson` reads them back from the same object after
      // rewinding.
      if (value.onSearchResultJiraProject != null) {
        OnSearchResultJiraProject.toJson(writer, customScalarAdapters, value.onSearchResultJiraProject)
      }
      if (value.onSearchResultJiraBoard != null) {
        OnSearchResultJiraBoard.toJson(writer, customScalarAdapters, value.onSearchResultJiraBoard)
      }
    }
  }

  /**
   * Reads and writes the single field that the project branch adds. It runs on the rewound object,
   * so the common fields are passed over while it scans for "projectType".
   */
  object OnSearchResultJiraProject : Adapter<com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraProject> {
    val RESPONSE_NAMES = listOf("projectType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraProject {
      var projectType: SearchProjectType? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // `projectType` is required. If "projectType" is absent, the loop ends with
          // `projectType` still null, and the `!!` in the constructor call below throws.
          0 -> projectType = SearchProjectType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraProject(
        projectType = projectType!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraProject) {
      writer.name("projectType")
      SearchProjectType_ResponseAdapter.toJson(writer, customScalarAdapters, value.projectType)
    }
  }

  /**
   * Reads and writes the board branch, which adds only the optional `container` object.
   */
  object OnSearchResultJiraBoard : Adapter<com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraBoard> {
    val RESPONSE_NAMES = listOf("container")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraBoard {
      var container: com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.Container? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // `obj(true)` gives the `Container` adapter a buffered object, so the `rewind` inside
          // `Container.fromJson` can replay it. The `nullable` wrapper lets a JSON null container
          // pass as a null value instead of failing.
          0 -> container = Container.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraBoard(
        container = container
      )
    }

    /**
     * Writing uses the same wrapped adapter as reading, so a null container is written as a JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraBoard) {
      writer.name("container")
      Container.obj(true).nullable().toJson(writer, customScalarAdapters, value.container)
    }
  }

  /**
   * Repeats the top-level dispatch one level down. It reads only `__typename`, then rewinds once
   * for each matching container type.
   */
  object Container : Adapter<com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.Container> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.Container {
      var __typename: String? = null
      var onSearchResultJiraBoardUserContainer: com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraBoardUserContainer? = null
      var onSearchResultJiraBoardProjectContainer: com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraBoardProjectContainer? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A container that lacks `__typename` throws here, even though the container itself may be
      // null. An explicit JSON null container never reaches this adapter, because the nullable
      // wrapper handles it first.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Example: `__typename` "SearchResultJiraBoardUserContainer" sets only the user part, and
      // the project part stays null. A type name that matches neither check still produces a
      // `Container`, with both parts null.
      if (possibleTypes("SearchResultJiraBoardUserContainer").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSearchResultJiraBoardUserContainer = OnSearchResultJiraBoardUserContainer.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SearchResultJiraBoardProjectContainer").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSearchResultJiraBoardProjectContainer = OnSearchResultJiraBoardProjectContainer.fromJson(reader, customScalarAdapters)
      }
      return com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.Container(
        __typename = __typename,
        onSearchResultJiraBoardUserContainer = onSearchResultJiraBoardUserContainer,
        onSearchResultJiraBoardProjectContainer = onSearchResultJiraBoardProjectContainer
      )
    }

    /**
     * As with the top-level `toJson`, only the keys are written. Each non-null container part adds
     * its own fields next to `__typename`.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.Container) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onSearchResultJiraBoardUserContainer != null) {
        OnSearchResultJiraBoardUserContainer.toJson(writer, customScalarAdapters, value.onSearchResultJiraBoardUserContainer)
      }
      if (value.onSearchResultJiraBoardProjectContainer != null) {
        OnSearchResultJiraBoardProjectContainer.toJson(writer, customScalarAdapters, value.onSearchResultJiraBoardProjectContainer)
      }
    }
  }

  /**
   * Reads the user container's two fields from the rewound container object.
   */
  object OnSearchResultJiraBoardUserContainer : Adapter<com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraBoardUserContainer> {
    val RESPONSE_NAMES = listOf("userAccountId", "userName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraBoardUserContainer {
      var userAccountId: String? = null
      var userName: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userAccountId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both user fields are required. If either key is missing, its `!!` throws.
      return com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraBoardUserContainer(
        userAccountId = userAccountId!!,
        userName = userName!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraBoardUserContainer) {
      writer.name("userAccountId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userAccountId)

      writer.name("userName")
      StringAdapter.toJson(writer, customScalarAdapters, value.userName)
    }
  }

  /**
   * Reads the project container's three fields from the rewound container object.
   */
  object OnSearchResultJiraBoardProjectContainer : Adapter<com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraBoardProjectContainer> {
    val RESPONSE_NAMES = listOf("projectKey", "projectName", "projectId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraBoardProjectContainer {
      var projectKey: String? = null
      var projectName: String? = null
      var projectId: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> projectKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> projectName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> projectId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three project fields are required, and a missing key throws at its `!!`. The adapter
      // does not check whether `projectId` and `projectKey` are consistent with each other.
      return com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraBoardProjectContainer(
        projectKey = projectKey!!,
        projectName = projectName!!,
        projectId = projectId!!
      )
    }

    /**
     * Writes the three fields in the same order as `RESPONSE_NAMES`. Reading does not depend on
     * key order, so this order only affects how the output looks.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment.OnSearchResultJiraBoardProjectContainer) {
      writer.name("projectKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.projectKey)

      writer.name("projectName")
      StringAdapter.toJson(writer, customScalarAdapters, value.projectName)

      writer.name("projectId")
      StringAdapter.toJson(writer, customScalarAdapters, value.projectId)
    }
  }
}
