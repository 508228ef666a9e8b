/*
 * Converts ProjectFragment values to and from JSON for Apollo. ProjectFragment.fromJson walks the
 * object's names, keeps each value in a local and builds the data class at the end; toJson writes
 * all twelve fields in RESPONSE_NAMES order. Each board goes through the Board adapter. It reads
 * __typename, rewinds the buffered object and passes the same object again to
 * BoardShortFragmentImpl_ResponseAdapter, so one JSON object fills two Kotlin objects.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProjectFragmentImpl_ResponseAdapter {
  object ProjectFragment : Adapter<com.atlassian.android.jira.core.graphql.fragment.ProjectFragment> {
    /**
     * The position of each name here is the number the when branches in fromJson match on.
     * Reordering or inserting a name without renumbering those branches would put values into the
     * wrong properties.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "name", "avatarUrl", "projectTypeKey", "description", "canEditSettings", "simplified", "lastAccessed", "isPrivate", "isFavourite", "boards")

    /**
     * Fields may arrive in any order, and any of them may be missing, because every local starts
     * as null and only a matched name sets it. For example {"key":"ABC","boards":null} yields key
     * "ABC" and null for every other property.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.ProjectFragment {
      var _id: String? = null
      var _key: String? = null
      var _name: String? = null
      var _avatarUrl: String? = null
      var _projectTypeKey: String? = null
      var _description: String? = null
      var _canEditSettings: Boolean? = null
      var _simplified: Boolean? = null
      var _lastAccessed: Long? = null
      var _isPrivate: Boolean? = null
      var _isFavourite: Boolean? = null
      var _boards: List<com.atlassian.android.jira.core.graphql.fragment.ProjectFragment.Board>? = null

      // The loop runs until selectName returns a value with no branch, which the else branch
      // treats as the end of the fields to read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _projectTypeKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _canEditSettings = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _simplified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Wrapping LongAdapter in nullable() turns a JSON null into null and otherwise reads a
          // long.
          8 -> _lastAccessed = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          9 -> _isPrivate = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> _isFavourite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, but its elements may not. obj(true) buffers each board
          // object, and the rewind in Board.fromJson needs that buffer to read the object a second
          // time.
          11 -> _boards = Board.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.core.graphql.fragment.ProjectFragment(
        id = _id,
        key = _key,
        name = _name,
        avatarUrl = _avatarUrl,
        projectTypeKey = _projectTypeKey,
        description = _description,
        canEditSettings = _canEditSettings,
        simplified = _simplified,
        lastAccessed = _lastAccessed,
        isPrivate = _isPrivate,
        isFavourite = _isFavourite,
        boards = _boards
      )
    }

    /**
     * This method writes only name/value pairs and leaves the enclosing braces to the caller. Null
     * properties are written as JSON null rather than skipped, so the output always carries all
     * twelve names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.ProjectFragment) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
      writer.name("projectTypeKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectTypeKey)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("canEditSettings")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canEditSettings)
      writer.name("simplified")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.simplified)
      writer.name("lastAccessed")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.lastAccessed)
      writer.name("isPrivate")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPrivate)
      writer.name("isFavourite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
      writer.name("boards")
      Board.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.boards)
    }
  }

  /**
   * This adapter must be reached through obj(true), because its fromJson rewinds the reader
   * partway through.
   */
  object Board : Adapter<com.atlassian.android.jira.core.graphql.fragment.ProjectFragment.Board> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.ProjectFragment.Board {
      var __typename: String? = null

      // Only __typename is matched here. Any other selectName result ends the loop, and the
      // remaining fields are left to the fragment adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding returns to the start of the buffered board object, so BoardShortFragment's
      // adapter sees every field, including any passed over while looking for __typename.
      reader.rewind()
      val _boardShortFragment = BoardShortFragmentImpl_ResponseAdapter.BoardShortFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws if the object carried no __typename, so a board without it fails the
      // whole parse.
      return com.atlassian.android.jira.core.graphql.fragment.ProjectFragment.Board(
        __typename = __typename!!,
        boardShortFragment = _boardShortFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.ProjectFragment.Board) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename, mirroring how
      // fromJson read both from one object.
      BoardShortFragmentImpl_ResponseAdapter.BoardShortFragment.toJson(writer, customScalarAdapters, value.boardShortFragment)
    }
  }
}
