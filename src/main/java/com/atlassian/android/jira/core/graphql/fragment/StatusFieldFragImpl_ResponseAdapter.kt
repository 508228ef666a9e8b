/*
 * Converts a status field, and the status category nested in it, between JSON and immutable
 * values. The outer adapter reads its own keys and passes the statusCategory value to the inner
 * adapter, wrapped so that a JSON null becomes null and an object is opened and closed around the
 * inner read. Writing mirrors this. Each adapter holds values in locals until its object ends,
 * then builds the result in one constructor call. Neither fromJson nor toJson opens or closes its
 * own object, so callers go through obj() or open the object first.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object StatusFieldFragImpl_ResponseAdapter {
  /**
   * Adapter for the nested category. Every field is optional, so an empty object yields a category
   * whose five values are all null.
   */
  internal object StatusCategory :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.StatusFieldFrag.StatusCategory> {
    /**
     * A name's position in this list is the number matched in the when in fromJson. Adding,
     * removing or reordering a name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("self", "id", "key", "colorName", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.StatusFieldFrag.StatusCategory {
      var _self: String? = null
      var _id: Long? = null
      var _key: String? = null
      var _colorName: String? = null
      var _name: String? = null
      while (true) {
        // selectName gives the index of the next listed key, and the reader skips unlisted keys.
        // Once no keys remain, the result falls to else and ends the loop. A repeated key
        // overwrites its local, so the last value wins, and a key that never appears leaves its
        // local null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _self = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The category id is parsed as a nullable Long, while the outer status id is read as a
          // string.
          1 -> _id = com.apollographql.apollo3.api.LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _key = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _colorName = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _name = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The value is built only after the loop has consumed the whole object, so a half-read
      // category is never returned.
      return com.atlassian.android.jira.core.graphql.fragment.StatusFieldFrag.StatusCategory(
        self = _self,
        id = _id,
        key = _key,
        colorName = _colorName,
        name = _name
      )
    }

    /**
     * Writes all five names in list order and emits an explicit null for each absent value rather
     * than dropping the key. Reading the output back therefore yields the same field values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.StatusFieldFrag.StatusCategory
    ) {
      writer.name("self")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.self)
      writer.name("id")
      com.apollographql.apollo3.api.LongAdapter.nullable().toJson(writer,
          customScalarAdapters, value.id)
      writer.name("key")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.key)
      writer.name("colorName")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.colorName)
      writer.name("name")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.name)
    }
  }

  internal object StatusFieldFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.StatusFieldFrag> {
    val RESPONSE_NAMES: List<String> = listOf("self", "statusColor", "description", "iconUrl",
        "name", "id", "statusCategory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.StatusFieldFrag {
      var _self: String? = null
      var _statusColor: String? = null
      var _description: String? = null
      var _iconUrl: String? = null
      var _name: String? = null
      var _id: String? = null
      var _statusCategory: com.atlassian.android.jira.core.graphql.fragment.StatusFieldFrag.StatusCategory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _self = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _statusColor = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _iconUrl = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _name = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _id = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() returns null for a JSON null without opening anything, and obj() brackets
          // the nested read with begin and end object calls. A missing or null statusCategory
          // therefore both come out as null.
          6 -> _statusCategory = StatusCategory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.StatusFieldFrag(
        self = _self,
        statusColor = _statusColor,
        description = _description,
        iconUrl = _iconUrl,
        name = _name,
        id = _id,
        statusCategory = _statusCategory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.StatusFieldFrag
    ) {
      writer.name("self")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.self)
      writer.name("statusColor")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.statusColor)
      writer.name("description")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.description)
      writer.name("iconUrl")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.iconUrl)
      writer.name("name")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.name)
      writer.name("id")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.id)
      writer.name("statusCategory")
      // This uses the same wrapping as the read. A null category is written as JSON null, and
      // anything else becomes a nested object with the five category keys.
      StatusCategory.obj().nullable().toJson(writer,
          customScalarAdapters, value.statusCategory)
    }
  }
}
