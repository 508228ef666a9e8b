/*
 * Maps the five string fields of ResolutionFrag to and from JSON with a single adapter. It reads
 * keys in any order and writes them in a fixed order, and it does not open or close the enclosing
 * object itself.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResolutionFragImpl_ResponseAdapter {
  object ResolutionFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.ResolutionFrag> {
    /**
     * These positions are what selectName returns, so they must stay aligned with the numbered
     * branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "self",
        "id",
        "description",
        "iconUrl",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.ResolutionFrag {
      var _self: String? = null
      var _id: String? = null
      var _description: String? = null
      var _iconUrl: String? = null
      var _name: String? = null
      // Loops until selectName gives an index that is not in the list; fields that never appear
      // stay null, and a repeated key keeps its last value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _self = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For input {"id":"1","name":"Done"}, this yields id "1" and name "Done", with self,
      // description and iconUrl left null.
      return com.atlassian.android.jira.core.graphql.fragment.ResolutionFrag(
          self = _self,
          id = _id,
          description = _description,
          iconUrl = _iconUrl,
          name = _name
      )
    }

    /**
     * Each key is written, with JSON null for a missing value, so the output always carries all
     * five names.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.ResolutionFrag
    ) {
      writer.name("self")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("iconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
