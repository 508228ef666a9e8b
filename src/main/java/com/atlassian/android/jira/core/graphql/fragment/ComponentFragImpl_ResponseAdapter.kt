/*
 * Maps ComponentFrag to and from a JSON object through the Apollo Adapter interface, handling all
 * four fields with the nullable string adapter. fromJson collects values into local variables
 * while scanning keys, then builds the data class once the loop ends; toJson writes the keys in a
 * fixed order into an object the caller has opened.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ComponentFragImpl_ResponseAdapter {
  object ComponentFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.ComponentFrag> {
    /**
     * selectName returns the position of a matched name in this list, and that number picks the
     * when branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("self", "id", "name", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.ComponentFrag {
      var _self: String? = null
      var _id: String? = null
      var _name: String? = null
      var _description: String? = null
      loop@ while (true) {
        // For input {"name":"A","id":"7"} selectName yields 2 then 1, so self and description stay
        // null; a repeated key keeps only its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _self = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The object is built only after the loop, so any field whose key never appeared is passed
      // as null.
      return com.atlassian.android.jira.core.graphql.fragment.ComponentFrag(
        self = _self,
        id = _id,
        name = _name,
        description = _description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.ComponentFrag
    ) {
      // Each key is written unconditionally, so null fields still appear in the output rather than
      // being omitted.
      writer.name("self")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
      writer.name("id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
