/*
 * Maps a status and its nested category between JSON and values, using fewer keys than the
 * status-field adapter: there is no self, no status colour and no category id. The status adapter
 * streams its keys into locals and hands the category key to the category adapter, wrapped for
 * null handling and object brackets. Writing walks the same keys in the same order. Neither
 * adapter opens or closes its own object; the obj() wrapper or the caller must do that.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object StatusFragImpl_ResponseAdapter {
  /**
   * Reads the category's three optional strings. An empty JSON object gives a category whose
   * values are all null.
   */
  internal object Category : Adapter<com.atlassian.android.jira.core.graphql.fragment.StatusFrag.Category> {
    /**
     * Positions here are the when branch numbers: key is 0, colorName is 1 and name is 2. Keep the
     * list and the branches in step when editing.
     */
    val RESPONSE_NAMES: List<String> = listOf("key", "colorName", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.StatusFrag.Category {
      var _key: String? = null
      var _colorName: String? = null
      var _name: String? = null
      while (true) {
        // The reader passes over keys outside the list. When no listed key remains, selectName's
        // result hits else and the loop exits. A repeated key overwrites its local, leaving the
        // last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _colorName = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built only after the object is fully read, so any key that never appeared stays null.
      return com.atlassian.android.jira.core.graphql.fragment.StatusFrag.Category(
        key = _key,
        colorName = _colorName,
        name = _name
      )
    }

    /**
     * Always emits all three names and writes JSON null for absent values, so every category is
     * written with the same keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.StatusFrag.Category
    ) {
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

  internal object StatusFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.StatusFrag> {
    /**
     * category sits at index 3, between description and iconUrl. This matches branch 3 in fromJson
     * and the write order in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "description", "category", "iconUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.StatusFrag {
      var _id: String? = null
      var _name: String? = null
      var _description: String? = null
      var _category: com.atlassian.android.jira.core.graphql.fragment.StatusFrag.Category? = null
      var _iconUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null yields a null category without entering the object. Otherwise the object
          // is opened, read by Category.fromJson and closed again.
          3 -> _category = Category.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _iconUrl = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.StatusFrag(
        id = _id,
        name = _name,
        description = _description,
        category = _category,
        iconUrl = _iconUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.StatusFrag
    ) {
      writer.name("id")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.id)
      writer.name("name")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.name)
      writer.name("description")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.description)
      writer.name("category")
      // Mirrors the read: null writes a JSON null, and anything else writes a nested object with
      // the three category keys.
      Category.obj().nullable().toJson(writer, customScalarAdapters,
          value.category)
      writer.name("iconUrl")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.iconUrl)
    }
  }
}
