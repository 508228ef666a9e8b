/*
 * Converts between JSON and the ProjectFrag model. The outer adapter reads or writes the seven
 * project fields and hands the avatar list and the category to the AvatarUrl and ProjectCategory
 * adapters, which are wrapped with obj() so that each nested JSON object is opened and closed
 * around them. None of the three adapters opens or closes its own object, so a caller must already
 * have the reader or writer positioned inside it. Fields missing from the input stay null, and
 * writing emits every key whether or not its value is null.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProjectFragImpl_ResponseAdapter {
  object ProjectFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.ProjectFrag> {
    /**
     * The order here must match the numbered branches in fromJson, because selectName reports a
     * position in this list.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "self",
        "id",
        "key",
        "name",
        "projectTypeKey",
        "avatarUrls",
        "projectCategory"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.ProjectFrag {
      // Every field starts as null, so a key that is absent from the response leaves that property
      // null in the result.
      var _self: String? = null
      var _id: String? = null
      var _key: String? = null
      var _name: String? = null
      var _projectTypeKey: String? = null
      var _avatarUrls:
          List<com.atlassian.android.jira.core.graphql.fragment.ProjectFrag.AvatarUrl?>? =
              null
      var _projectCategory:
          com.atlassian.android.jira.core.graphql.fragment.ProjectFrag.ProjectCategory? =
          null
      // Reads key after key until selectName returns an index that has no branch, which ends the
      // loop; a repeated key overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _self = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _projectTypeKey = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Reads a nullable array whose elements may each be null or an object; for
          // [{"key":"a","value":"b"}, null] the result is listOf(AvatarUrl("a", "b"), null).
          5 -> _avatarUrls = AvatarUrl.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          // A JSON null gives a null category; otherwise obj() enters the object and the
          // ProjectCategory adapter reads its id.
          6 -> _projectCategory = ProjectCategory.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model is built only after the loop, so the fields can arrive in any order.
      return com.atlassian.android.jira.core.graphql.fragment.ProjectFrag(
          self = _self,
          id = _id,
          key = _key,
          name = _name,
          projectTypeKey = _projectTypeKey,
          avatarUrls = _avatarUrls,
          projectCategory = _projectCategory
      )
    }

    /**
     * Writes the fields in the fixed order of RESPONSE_NAMES with no surrounding braces, so the
     * caller must open and close the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.ProjectFrag
    ) {
      writer.name("self")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("projectTypeKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectTypeKey)
      writer.name("avatarUrls")
      // Uses the same adapter chain as fromJson, so a written list reads back with the same null
      // elements in the same positions.
      AvatarUrl.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.avatarUrls)
      writer.name("projectCategory")
      ProjectCategory.obj().nullable().toJson(writer, customScalarAdapters,
          value.projectCategory)
    }
  }

  /**
   * Reads and writes one avatar entry as a pair of key and value strings; obj() in the ProjectFrag
   * adapter supplies the braces.
   */
  object AvatarUrl :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.ProjectFrag.AvatarUrl> {
    val RESPONSE_NAMES: List<String> = listOf(
        "key",
        "value"
    )

    /**
     * Uses the same loop as the project adapter: only key and value are collected, and either may
     * stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.ProjectFrag.AvatarUrl {
      var _key: String? = null
      var _value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.ProjectFrag.AvatarUrl(
          key = _key,
          value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.ProjectFrag.AvatarUrl
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object ProjectCategory :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.ProjectFrag.ProjectCategory> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.ProjectFrag.ProjectCategory {
      var _id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.ProjectFrag.ProjectCategory(
          id = _id
      )
    }

    /**
     * Writes id even when it is null, so the output object always has that key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.ProjectFrag.ProjectCategory
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
