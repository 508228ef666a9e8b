/*
 * Converts the board search result fragment between JSON and its Kotlin model, with one stateless
 * adapter object per nested selection. BoardSearchResultsFragment reads the common result fields
 * and then, if __typename matches SearchResultJiraBoard, rewinds the reader and reads the same
 * object again through OnSearchResultJiraBoard. That adapter sends its container field to
 * Container, which repeats the typename check and the rewind for the project and user container
 * variants. Writing runs the other way: the common fields come first, then the fields of each
 * non-null variant, all in the same JSON object.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.agql.graphql.type.SearchBoardProductType
import com.atlassian.android.jira.agql.graphql.type.SearchProjectType
import com.atlassian.android.jira.agql.graphql.type.SearchResultType
import com.atlassian.android.jira.agql.graphql.type.adapter.SearchBoardProductType_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.adapter.SearchProjectType_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.adapter.SearchResultType_ResponseAdapter

internal object BoardSearchResultsFragmentImpl_ResponseAdapter {
  object OnSearchResultJiraBoardProjectContainer :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.OnSearchResultJiraBoardProjectContainer> {
    /**
     * selectName returns the position of the matched name in this list, so the when branches 0 to
     * 3 below depend on this exact order; reordering the names without renumbering the branches
     * would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("projectId", "projectKey", "projectName",
        "projectTypeKey")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.OnSearchResultJiraBoardProjectContainer {
      var projectId: String? = null
      var projectKey: String? = null
      var projectName: String? = null
      var projectTypeKey: SearchProjectType? = null
      // Fields may arrive in any order; the loop ends at the first selectName result outside 0 to
      // 3.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> projectId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> projectKey = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> projectName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> projectTypeKey = SearchProjectType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each of the four fields is required: one that was never read is still null here, and the
      // !! throws a NullPointerException instead of building a partial object.
      return com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.OnSearchResultJiraBoardProjectContainer(
        projectId = projectId!!,
        projectKey = projectKey!!,
        projectName = projectName!!,
        projectTypeKey = projectTypeKey!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.OnSearchResultJiraBoardProjectContainer,
    ) {
      // Only name/value pairs are written, with no beginObject or endObject, so the caller must
      // already have an object open; Container.toJson relies on this to merge these fields into
      // its own object.
      with(writer) {
        name("projectId")
        StringAdapter.toJson(this, customScalarAdapters, value.projectId)
        name("projectKey")
        StringAdapter.toJson(this, customScalarAdapters, value.projectKey)
        name("projectName")
        StringAdapter.toJson(this, customScalarAdapters, value.projectName)
        name("projectTypeKey")
        SearchProjectType_ResponseAdapter.toJson(this, customScalarAdapters, value.projectTypeKey)
      }
    }
  }

  object OnSearchResultJiraBoardUserContainer :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.OnSearchResultJiraBoardUserContainer> {
    /**
     * The branch numbers 0 to 2 below follow the order of this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("userId", "userName", "userAccountId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.OnSearchResultJiraBoardUserContainer {
      var userId: String? = null
      var userName: String? = null
      var userAccountId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> userAccountId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three user fields are required, so a missing one throws at its !!.
      return com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.OnSearchResultJiraBoardUserContainer(
        userId = userId!!,
        userName = userName!!,
        userAccountId = userAccountId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.OnSearchResultJiraBoardUserContainer,
    ) {
      with(writer) {
        name("userId")
        StringAdapter.toJson(this, customScalarAdapters, value.userId)
        name("userName")
        StringAdapter.toJson(this, customScalarAdapters, value.userName)
        name("userAccountId")
        StringAdapter.toJson(this, customScalarAdapters, value.userAccountId)
      }
    }
  }

  object OnSearchResultJiraBoard :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.OnSearchResultJiraBoard> {
    /**
     * The when branches 0 to 4 follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("boardId", "favourite", "product",
        "isSimpleBoard", "container")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.OnSearchResultJiraBoard {
      var boardId: String? = null
      var favourite: Boolean? = null
      var product: SearchBoardProductType? = null
      var isSimpleBoard: Boolean? = null
      var container: com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.Container? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // boardId is the only board field read with the nullable string adapter, so a JSON null
          // passes through as null here instead of failing.
          0 -> boardId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> favourite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> product = SearchBoardProductType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> isSimpleBoard = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) reads the nested JSON object into a buffer, so Container can rewind over it
          // for each matching variant; nullable() turns a JSON null into a null container.
          4 -> container =
              Container.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // boardId and container may stay null, while favourite, product and isSimpleBoard throw at
      // the !! if they were absent.
      return com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.OnSearchResultJiraBoard(
        boardId = boardId,
        favourite = favourite!!,
        product = product!!,
        isSimpleBoard = isSimpleBoard!!,
        container = container
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.OnSearchResultJiraBoard,
    ) {
      // Like the other adapters, this writes only fields and leaves opening and closing the
      // enclosing object to the caller.
      with(writer) {
        name("boardId")
        NullableStringAdapter.toJson(this, customScalarAdapters, value.boardId)
        name("favourite")
        BooleanAdapter.toJson(this, customScalarAdapters, value.favourite)
        name("product")
        SearchBoardProductType_ResponseAdapter.toJson(this, customScalarAdapters, value.product)
        name("isSimpleBoard")
        BooleanAdapter.toJson(this, customScalarAdapters, value.isSimpleBoard)
        name("container")
        // Uses the same wrapped adapter as fromJson, so the container is written as its own nested
        // object, or as null.
        Container.obj(true).nullable().toJson(this, customScalarAdapters, value.container)
      }
    }
  }

  object Container :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.Container> {
    /**
     * Only __typename is matched on this first pass; the variant fields are read by the variant
     * adapters after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.Container {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename neither type condition can be evaluated, so its absence fails here with
      // an IllegalStateException.
      check(_typename != null) {
        "__typename was not found"
      }
      val __typename = _typename
      // Each inline fragment is read again from the start when the type condition matches
      var onSearchResultJiraBoardProjectContainer:
          com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.OnSearchResultJiraBoardProjectContainer? = null
      // The condition holds when __typename is one of the listed possible types; for example, a
      // typename of SearchResultJiraBoardUserContainer skips this branch, and only the user fields
      // get read below.
      if (possibleTypes("SearchResultJiraBoardProjectContainer").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSearchResultJiraBoardProjectContainer =
            OnSearchResultJiraBoardProjectContainer.fromJson(reader, customScalarAdapters)
      }
      var onSearchResultJiraBoardUserContainer:
          com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.OnSearchResultJiraBoardUserContainer? = null
      // This check does not depend on the one above; a typename that matches neither leaves both
      // variants null and still yields a Container holding just the typename.
      if (possibleTypes("SearchResultJiraBoardUserContainer").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSearchResultJiraBoardUserContainer =
            OnSearchResultJiraBoardUserContainer.fromJson(reader, customScalarAdapters)
      }
      return com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.Container(
        __typename = __typename,
        onSearchResultJiraBoardProjectContainer = onSearchResultJiraBoardProjectContainer,
        onSearchResultJiraBoardUserContainer = onSearchResultJiraBoardUserContainer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.Container,
    ) {
      with(writer) {
        name("__typename")
        StringAdapter.toJson(this, customScalarAdapters, value.__typename)
        // Variant fields go into the same flat object right after __typename, matching how
        // fromJson reads them back from one object.
        if (value.onSearchResultJiraBoardProjectContainer != null)
          OnSearchResultJiraBoardProjectContainer.toJson(this, customScalarAdapters,
              value.onSearchResultJiraBoardProjectContainer)
        if (value.onSearchResultJiraBoardUserContainer != null)
          OnSearchResultJiraBoardUserContainer.toJson(this, customScalarAdapters,
              value.onSearchResultJiraBoardUserContainer)
      }
    }
  }

  object BoardSearchResultsFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment> {
    /**
     * The when branches 0 to 5 follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "iconUrl", "type",
        "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment {
      var _typename: String? = null
      var id: String? = null
      var title: String? = null
      var iconUrl: String? = null
      var type: SearchResultType? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // iconUrl is the only optional common field, so it uses the nullable wrapper and is not
          // forced with !! below.
          3 -> iconUrl = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> type = SearchResultType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is needed to choose the board variant, so its absence fails here with an
      // IllegalStateException instead of returning a result without one.
      check(_typename != null) {
        "__typename was not found"
      }
      val __typename = _typename
      var onSearchResultJiraBoard:
          com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment.OnSearchResultJiraBoard? = null
      // For example, a __typename of SearchResultJiraBoard triggers a second pass that fills
      // favourite, product, isSimpleBoard and the other board fields; any other typename leaves
      // onSearchResultJiraBoard null.
      if (possibleTypes("SearchResultJiraBoard").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSearchResultJiraBoard = OnSearchResultJiraBoard.fromJson(reader, customScalarAdapters)
      }
      // id, title, type and description are required and throw at the !! if absent; iconUrl and
      // the board variant may be null.
      return com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment(
        __typename = __typename,
        id = id!!,
        title = title!!,
        iconUrl = iconUrl,
        type = type!!,
        description = description!!,
        onSearchResultJiraBoard = onSearchResultJiraBoard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment,
    ) {
      // Writes fields only; the enclosing object must be opened and closed by the caller.
      with(writer) {
        name("__typename")
        StringAdapter.toJson(this, customScalarAdapters, value.__typename)
        name("id")
        StringAdapter.toJson(this, customScalarAdapters, value.id)
        name("title")
        StringAdapter.toJson(this, customScalarAdapters, value.title)
        name("iconUrl")
        StringAdapter.nullable().toJson(this, customScalarAdapters, value.iconUrl)
        name("type")
        SearchResultType_ResponseAdapter.toJson(this, customScalarAdapters, value.type)
        name("description")
        StringAdapter.toJson(this, customScalarAdapters, value.description)
        // The board fields are written into this same object only when the variant was present, so
        // a result of another type produces just the common fields.
        if (value.onSearchResultJiraBoard != null)
          OnSearchResultJiraBoard.toJson(this, customScalarAdapters,
              value.onSearchResultJiraBoard)
      }
    }
  }
}
